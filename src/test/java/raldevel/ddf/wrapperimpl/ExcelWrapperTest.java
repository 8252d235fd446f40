/*
 * Checks the Excel wrapper on workbooks built in a temporary folder. It covers tables at the
 * default or a configured position, a named sheet, both .xlsx and .xls files, and a test case
 * block picked out by start and end markers. It also checks the messages of configuration and
 * setup errors, which these tests expect to be thrown rather than answered as null.
 */
package raldevel.ddf.wrapperimpl;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class ExcelWrapperTest {

	@TempDir
	Path dir;

	/** Writes the cells (null leaves a cell out) at the given row and column of a sheet. */
	private Path write(Workbook workbook, String fileName, String sheetName, int rowNum, int colNum, Object[][] cells) throws Exception {
		// Rows and cells are offset by rowNum and colNum. A Double becomes a numeric cell and a
		// string becomes a text cell, while null creates no cell at all, so the wrapper sees it as
		// missing.
		Sheet sheet = workbook.createSheet(sheetName);
		for (int rowIndex = 0; rowIndex < cells.length; rowIndex++) {
			Row row = sheet.createRow(rowNum + rowIndex);
			for (int colIndex = 0; colIndex < cells[rowIndex].length; colIndex++) {
				Object value = cells[rowIndex][colIndex];
				if (value instanceof Double) {
					row.createCell(colNum + colIndex).setCellValue((Double) value);
				} else if (value != null) {
					row.createCell(colNum + colIndex).setCellValue((String) value);
				}
			}
		}
		Path file = dir.resolve(fileName);
		try (OutputStream out = Files.newOutputStream(file)) {
			workbook.write(out);
		}
		return file;
	}

	private ExcelWrapper wrapper(Path file, String... keyValues) throws Exception {
		ExcelWrapper wrapper = new ExcelWrapper();
		wrapper.setParameter("filePath", file.toString());
		for (int index = 0; index < keyValues.length; index += 2) {
			wrapper.setParameter(keyValues[index], keyValues[index + 1]);
		}
		return wrapper;
	}

	/**
	 * Passes when retrieveTestData throws and its message contains the part.
	 */
	private void assertError(String messagePart, ExcelWrapper wrapper) {
		assertTrue(assertThrows(Exception.class, wrapper::retrieveTestData).getMessage().contains(messagePart));
	}

	@Test
	void readsTableAtDefaultPosition() throws Exception {
		Path file = write(new XSSFWorkbook(), "data.xlsx", "Sheet1", 0, 0,
				new Object[][] { { "user", "age" }, { "alice", null }, { null, 7.0 }, { "bob", 42.0 } });
		// Missing cells are left out of each row map, and the numeric 7.0 reads back as 7, the way
		// the cell's default format shows it.
		Object[][] data = wrapper(file).retrieveTestData();

		assertEquals(3, data.length);
		assertEquals(Map.of("user", "alice"), data[0][0]);
		assertEquals(Map.of("age", "7"), data[1][0]);
		assertEquals(Map.of("user", "bob", "age", "42"), data[2][0]);
	}

	@Test
	void readsTableAtInitialPositionOnNamedSheet() throws Exception {
		Workbook workbook = new HSSFWorkbook();
		workbook.createSheet("Other");
		// The table starts at row 2, column 1 of Login, which is not the first sheet, so sheetName
		// must select it.
		Path file = write(workbook, "data.xls", "Login", 2, 1, new Object[][] { { "user", "pass" }, { "alice", "secret" } });

		assertEquals(List.of(Map.of("user", "alice", "pass", "secret")),
				wrapper(file, "sheetName", "Login", "intialPosition", "2,1").retrieveData());
	}

	@Test
	void readsOnlyTheNamedTestCaseBlock() throws Exception {
		// Column 1 holds the markers, so TestCaseCustomColumn 1 points at them; only the rows
		// between LoginStart and LoginEnd, headed by the row after LoginStart, are expected back.
		Path file = write(new XSSFWorkbook(), "data.xlsx", "Sheet1", 0, 1, new Object[][] {
				{ "LoginStart" }, { null, "user", "pass" }, { null, "alice", "1" }, { null, "bob", "2" }, { "LoginEnd" },
				{ "OtherStart" }, { null, "user", "pass" }, { null, "zed", "9" }, { "OtherEnd" } });

		assertEquals(List.of(Map.of("user", "alice", "pass", "1"), Map.of("user", "bob", "pass", "2")), wrapper(file, "TestCaseName", "Login",
				"TestCaseStartElement", "Start", "TestCaseEndElement", "End", "TestCaseCustomColumn", "1").retrieveData());
	}

	@Test
	void configurationAndSetupErrorsThrow() throws Exception {
		Path file = write(new XSSFWorkbook(), "data.xlsx", "Sheet1", 0, 0, new Object[][] { { "Login" }, { "user", "user" }, { "a", "b" } });
		Path empty = write(new XSSFWorkbook(), "empty.xlsx", "Sheet1", 0, 0, new Object[0][]);

		// Each of these throws: an initial position given together with a test case name, a
		// non-numeric custom column or row position, an unknown sheet, and a sheet without rows.
		// Starting at row 1 makes user,user the header row.
		assertError("INITIAL_POSITION", wrapper(file, "TestCaseName", "Login", "intialPosition", "1,0"));
		assertError("TESTCASE_CUSTOM_COLUMN", wrapper(file, "TestCaseName", "Login", "TestCaseCustomColumn", "A"));
		assertError("Initial row position", wrapper(file, "intialPosition", "x,1"));
		assertError("Missing", wrapper(file, "sheetName", "Missing"));
		assertError("does not contain any data", wrapper(empty));
		assertError("Duplicate header name found : user", wrapper(file, "intialPosition", "1,0"));
	}
}
