package raldevel.ddf.abstractwrapper;

import raldevel.ddf.constants.EnumFileTypes;
import raldevel.ddf.constants.WrapperConstant;
import raldevel.ddf.wrapper.Wrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AbstractWrapper holds the configuration and the validations shared by all Test Data Wrapper implementation classes.
 */
public abstract class AbstractWrapper implements Wrapper {

	private final Map<String, String> parameters = new HashMap<>();

	/**
	 * Test data rows read from the file, one map of header to value per row.
	 */
	protected List<Map<String, String>> testDataList;

	/**
	 * Keeps the parameter / configuration value under its key.
	 */
	@Override
	public void setParameter(String key, String value) throws Exception {
		// A repeated key replaces the earlier value. A null value reads back the same as an unset
		// key.
		parameters.put(key, value);
	}

	/**
	 * Returns the configured value of the key.
	 *
	 * @param key String key
	 * @return String value; null if the key was never configured
	 */
	protected String getParameter(String key) {
		return parameters.get(key);
	}

	/**
	 * Checks that the configured file ends with one of the extensions allowed for this wrapper in EnumFileTypes.
	 */
	@Override
	public void validateFileExtension() throws Exception {
		String filePath = getParameter(WrapperConstant.FILE_PATH);
		if (filePath == null) {
			throw new Exception("DataDrivenFramework configuration 'WrapperConstant.FILE_PATH' is not specified, please update the DataDrivenFramework configuration.");
		}

		// Looks up the EnumFileTypes constant named after the concrete class. A class without a
		// matching constant makes valueOf throw IllegalArgumentException. Allowed types are
		// separated by '/'.
		String fileTypes = EnumFileTypes.valueOf(getClass().getSimpleName()).getFileType();
		for (String fileType : fileTypes.split("/")) {
			// endsWith is case-sensitive.
			if (filePath.endsWith(fileType)) {
				return;
			}
		}
		throw new Exception("File extension of '" + filePath + "' is not allowed, allowed file type(s) : " + fileTypes);
	}

	/**
	 * Throws an exception when the configured include-test-data header is not among the headers of the file.
	 */
	@Override
	public void validateIncludeTestDataHeaderName(Map<String, Integer> headerMap) throws Exception {
		String includeHeader = getParameter(WrapperConstant.INCLUDE_TESTDATA_HEADER_NAME);
		// Without an include header configured, any header set passes.
		if (includeHeader != null && !headerMap.containsKey(includeHeader)) {
			throw new Exception("Header '" + includeHeader + "' of 'WrapperConstant.INCLUDE_TESTDATA_HEADER_NAME' is not found in the test data, please update the test data setup or DataDrivenFramework configuration.");
		}
	}

	/**
	 * Throws an exception when the header is already read from the file.
	 */
	@Override
	public void validateUniqueHeaderName(String newHeader, Map<String, Integer> headerMap) throws Exception {
		// Must run before the header is put into headerMap, or every header would count as a
		// duplicate.
		if (headerMap.containsKey(newHeader)) {
			throw new Exception("Duplicate header name found : " + newHeader + ", please update the test data setup.");
		}
	}

	/**
	 * Adds the test data row to the list, unless it is empty or excluded by the include-test-data header.
	 *
	 * @param testData Test data row, header mapped to value
	 * @param testDataList Test data rows kept so far
	 * @return testDataList Test data rows kept
	 * @throws Exception Value of the include-test-data header is neither the yes nor the no value
	 */
	protected List<Map<String, String>> includeExcludeTestData(Map<String, String> testData, List<Map<String, String>> testDataList) throws Exception {
		// A row with no non-empty value is skipped even when no include header is configured.
		if (testData.isEmpty()) {
			return testDataList;
		}

		String includeHeader = getParameter(WrapperConstant.INCLUDE_TESTDATA_HEADER_NAME);
		if (includeHeader == null) {
			testDataList.add(testData);
			return testDataList;
		}

		String yes = getParameter(WrapperConstant.INCLUDE_TESTDATA_YES);
		String no = getParameter(WrapperConstant.INCLUDE_TESTDATA_NO);
		String value = testData.get(includeHeader);

		// Yes and no default to "Yes" and "No" and are compared ignoring case. Yes is tested
		// first, so a value matching both is kept. A row lacking the include value gives null,
		// matches neither and throws.
		if (((yes != null) ? yes : "Yes").equalsIgnoreCase(value)) {
			testDataList.add(testData);
		} else if (!((no != null) ? no : "No").equalsIgnoreCase(value)) {
			throw new Exception("Value for include test data header '" + includeHeader + "' is not valid, value supplied is : " + value);
		}
		return testDataList;
	}

	/**
	 * Keeps the test data rows and forms the single dimensional object array of them.
	 *
	 * @param rows Test data rows kept
	 * @return Object[][] test data, one row map per row
	 */
	protected Object[][] toTestDataArray(List<Map<String, String>> rows) {
		// retrieveData answers this list, and each call replaces the previous one. An empty list
		// gives a zero-length array.
		testDataList = rows;
		Object[][] obj = new Object[rows.size()][];
		for (int index = 0; index < rows.size(); index++) {
			// Each inner array holds exactly one element, the row map.
			obj[index] = new Object[] { rows.get(index) };
		}
		return obj;
	}

	/**
	 * Loads the test data and returns its rows.
	 */
	@Override
	public List<Map<String, String>> retrieveData() throws Exception {
		retrieveTestData();
		// Answers the list kept by the last toTestDataArray call; the array returned by
		// retrieveTestData is not used.
		return testDataList;
	}
}
