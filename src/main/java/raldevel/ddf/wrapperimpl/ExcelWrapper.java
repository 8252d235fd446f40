package raldevel.ddf.wrapperimpl;

import raldevel.ddf.abstractwrapper.AbstractExcelWrapper;
import raldevel.ddf.constants.ExcelConstants;
import raldevel.ddf.wrapper.Wrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ExcelWrapper implementations is to work with Excel files. It will read test data between
 * specified cell addresses.
 */
public final class ExcelWrapper extends AbstractExcelWrapper implements Wrapper {

	/**
	 * This will load Excel data into single Object object.
	 */
	@Override
	public final Object[][] retrieveTestData() throws Exception {

		loadExcelFile();
		verifySheetContainsData();

		String testCaseName = getParameter(ExcelConstants.TESTCASE_NAME);
		if (testCaseName != null) {
			/*
			 * Test data table is located by its test case name plus start element
			 * in the configured column.
			 */
			
			String customIntialRequest = getParameter(ExcelConstants.INITIAL_POSITION);
			// Test case name lookup and initial position are alternative ways to locate the table,
			// so configuring both is rejected.
			if(customIntialRequest != null) {
				throw new Exception("'ExcelConstants.INITIAL_POSITION' is configured along with other DataDrivenFramework configuration(i.e. Multiple DataDrivenConfigurations are present), please update the DataDrivenFramework configuration as per the test data setup.");
			}
			
			String strColumnIndex = getParameter(ExcelConstants.TESTCASE_CUSTOM_COLUMN);
			// Without a configured value the marker column is 0, the first column.
			int columnIndex = 0;

			if(strColumnIndex != null) {
				try {
					columnIndex = Integer.parseInt(strColumnIndex);
				} catch(Exception e) {
					throw new Exception("Value for 'ExcelConstants.TESTCASE_CUSTOM_COLUMN' should be integer value, value supplied is : " + strColumnIndex);
				}
			}

			// Starting point of data identification
			String startElement = getParameter(ExcelConstants.TESTCASE_START_ELEMENT);
			// A missing start element leaves the bare test case name as the marker to search for.
			startElement = (startElement != null) ? startElement : "";
			// The header row lies below the marker and starts one column to its right; e.g. a
			// marker at row 4, column 0 gives headers from row 5, column 1.
			int rowStartIndex = getRowIndexForStartEndElement(columnIndex, testCaseName + startElement)+1;

			// Header LookUp
			Map<String, Integer> headerMap = fetchHeaderData(rowStartIndex, columnIndex+1);

			if(headerMap != null && headerMap.size() > 0) {
				validateIncludeTestDataHeaderName(headerMap);
				// Test data LookUp
				testDataList = fetchData(rowStartIndex, headerMap);
			} else {
				throw new Exception("DataDrivenFramework configuration is not matching with the testdata setup, please update the test data setup or DataDrivenFramework configuration.");
			}

		} else {
			// Test data table starts at the configured (or default) initial position
			int[] intialPosition = getIntialPosition();

			// Header LookUp
			Map<String, Integer> headerMap = fetchHeaderData(intialPosition[0], intialPosition[1]);

			if(headerMap != null && headerMap.size() > 0) {
				// Test data LookUp
				validateIncludeTestDataHeaderName(headerMap);
				testDataList = fetchData(intialPosition[0], headerMap);
			} else {
				throw new Exception("DataDrivenFramework configuration is not matching with the testdata setup, please update the test data setup or DataDrivenFramework configuration.");
			}
		}

		// Each row becomes a one-element array holding its whole header-to-value map, so each
		// invocation receives a single Map.
		Object[][] obj = new Object[testDataList.size()][];

		for (int index = 0; index < testDataList.size(); index++) {
			obj[index] = new Object[1];
			obj[index][0] = testDataList.get(index);
		}
		return obj;
	}

	/*
	 * Reads the test data rows below the header row.
	 */
	protected List<Map<String, String>> fetchData(int rowNum, Map<String, Integer> headerMap) throws Exception {

		List<Map<String, String>> testDataList = new ArrayList<>();
		// Data starts on the row after the header row.
		int rowIndex = rowNum + 1;
		Map<String, String> testData;

		do {
			testData = new HashMap<>();

			for (String header: headerMap.keySet()) {
				String data = getCellData(rowIndex, headerMap.get(header));

				// Null cells are omitted; a row where every header column is null leaves the map
				// empty, which ends the loop.
				if (data != null) {
					testData.put(header, data);
				}
			}

			testDataList = includeExcludeTestData(testData, testDataList);
			/*
			 * It requires to break the approach for TESTCASE_NAME configuration.
			 */
			String testCaseName = getParameter(ExcelConstants.TESTCASE_NAME);
			if (testCaseName != null) {
				String strColumnIndex = getParameter(ExcelConstants.TESTCASE_CUSTOM_COLUMN);
				int columnIndex = 0;
	
				if(strColumnIndex != null) {
					try {
						columnIndex = Integer.parseInt(strColumnIndex);
					} catch(Exception e) {
						throw new Exception("Value for 'ExcelConstants.TESTCASE_CUSTOM_COLUMN' should be integer value, value supplied is : " + strColumnIndex);
					}
				}

				String endElement = getParameter(ExcelConstants.TESTCASE_END_ELEMENT);
				endElement = (endElement != null) ? endElement : "";
				// Re-resolved on every row; e.g. an end marker at row 10 gives 9, the last row
				// read.
				int rowEndIndex = getRowIndexForStartEndElement(columnIndex, testCaseName + endElement)-1;

				// Equality only: if data starts below that row, reading stops at the first empty
				// row instead.
				if (rowEndIndex == rowIndex) {
					break;
				}
			}
			rowIndex++;
		} while (!testData.isEmpty());

		return testDataList;

	}

	/**
	 * Header data will be stored with column index values fetchHeaderData.
	 * 
	 * @param rowNum
	 * @param colNum
	 * @return headerMap Header to column index mapping
	 * @throws Exception Duplicate header name found
	 */
	protected Map<String, Integer> fetchHeaderData(int rowNum, int colNum) throws Exception {

		Map<String, Integer> headerMap = new HashMap<>();

		int columnIndex = colNum;
		String header = null;

		// Headers are read rightward until the first null cell, so a gap ends the header row.
		do {
			header = getCellData(rowNum, columnIndex);
			if (header != null) {
				// Checked before put, so a repeated name throws instead of overwriting the earlier
				// column index.
				validateUniqueHeaderName(header, headerMap);
				headerMap.put(header, columnIndex);
			}
			columnIndex++;
		} while (header != null);

		return headerMap;

	}

	/**
	 * 
	 * This is for finding out the intial position for test data. 
	 * If nothing is described, then the default position is used. <br>
	 * Else user friendly position to be provided like "rowNum,columnNum"
	 * 
	 * @return Starting point of the excel for data to be extracted; returns only if proper configuration gets loaded.
	 * @throws Exception Check the Position and initial column number is maintained properly.
	 */
	private int[] getIntialPosition() throws Exception {
		String position = getParameter(ExcelConstants.INITIAL_POSITION);
		
		if(position == null) {
			return defaultIntialPosition;
		}
		
		// Format is "row,column", e.g. "2,0" gives {2, 0}; parts past the second are ignored, and
		// a space as in "2, 0" fails parsing.
		String[] positions = position.split(",");
		int[] integerPositions = new int[2];
		
		try {
			integerPositions[0] = Integer.parseInt(positions[0]);
		} catch(Exception e) {
			throw new Exception("Initial row position is not specified (or) Initial row position is not Integer value");
		}
		
		try {
			integerPositions[1] = Integer.parseInt(positions[1]);
		} catch(Exception e) {
			throw new Exception("Initial column position is not specified (or) Initial column position is not Integer value");
		}
		
		return integerPositions;
	}
	
}
