package raldevel.ddf.abstractwrapper;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import raldevel.ddf.constants.ExcelConstants;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * AbstractExcelWrapper loads the sheet of an Excel file (.xls or .xlsx) and reads its cells.
 */
public abstract class AbstractExcelWrapper extends AbstractWrapper {

	/**
	 * Default initial position of the test data: row 0, column 0.
	 */
	protected int[] defaultIntialPosition = { 0, 0 };

	/**
	 * Formats numbers as Excel shows them, so a numeric 42.0 cell reads as "42".
	 */
	private final DataFormatter dataFormatter = new DataFormatter();

	/**
	 * Null until loadExcelFile succeeds; every other method here needs it loaded first.
	 */
	private Sheet sheet;

	/**
	 * Loads the configured sheet, or the first sheet if none is configured, of the configured Excel file.
	 *
	 * @throws Exception File cannot be read or the sheet is not found
	 */
	protected void loadExcelFile() throws Exception {

		validateFileExtension();

		Workbook workbook;
		// The stream only needs to stay open while the workbook is created; the format (.xls or
		// .xlsx) comes from the content.
		try (InputStream input = new FileInputStream(getParameter(ExcelConstants.FILE_PATH))) {
			workbook = WorkbookFactory.create(input);
		}

		String sheetName = getParameter(ExcelConstants.SHEET_NAME);
		// getSheet answers null for an unknown name, which the check below turns into an error.
		sheet = (sheetName != null) ? workbook.getSheet(sheetName) : workbook.getSheetAt(0);
		if (sheet == null) {
			throw new Exception("Sheet '" + sheetName + "' is not found, please update the test data setup or DataDrivenFramework configuration.");
		}
	}

	/**
	 * Throws an exception when the loaded sheet has no rows.
	 */
	protected void verifySheetContainsData() throws Exception {
		if (sheet.getPhysicalNumberOfRows() == 0) {
			throw new Exception("Sheet '" + sheet.getSheetName() + "' does not contain any data, please update the test data setup.");
		}
	}

	/**
	 * Returns the text of the cell as Excel shows it.
	 *
	 * @param rowNum Row index, first row is 0
	 * @param colNum Column index, first column is 0
	 * @return String cell text; null if the cell is missing or empty
	 */
	protected String getCellData(int rowNum, int colNum) {
		// A missing row, a missing cell and an empty cell all come back as null, so callers test
		// one case only.
		Row row = sheet.getRow(rowNum);
		Cell cell = (row != null) ? row.getCell(colNum) : null;
		String data = (cell != null) ? dataFormatter.formatCellValue(cell) : "";
		return data.isEmpty() ? null : data;
	}

	/**
	 * Finds the first row whose cell in the column holds the value.
	 *
	 * @param columnIndex Column index, first column is 0
	 * @param value Start or end element of the test case
	 * @return Row index of the value
	 * @throws Exception Value is not found in the column
	 */
	protected int getRowIndexForStartEndElement(int columnIndex, String value) throws Exception {
		// getLastRowNum is inclusive, hence <=. Gaps between physical rows read as null cells.
		for (int rowIndex = sheet.getFirstRowNum(); rowIndex <= sheet.getLastRowNum(); rowIndex++) {
			// The value is on the left so that null cells compare as false; the value itself must
			// not be null.
			if (value.equals(getCellData(rowIndex, columnIndex))) {
				return rowIndex;
			}
		}
		throw new Exception("'" + value + "' is not found in column " + columnIndex + ", please update the test data setup or DataDrivenFramework configuration.");
	}
}
