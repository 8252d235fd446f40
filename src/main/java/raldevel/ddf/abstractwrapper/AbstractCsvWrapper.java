package raldevel.ddf.abstractwrapper;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import raldevel.ddf.constants.CsvConstants;

import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AbstractCsvWrapper reads the test data of a csv file; the first record holds the headers.
 */
public abstract class AbstractCsvWrapper extends AbstractWrapper {

	/**
	 * Reads the configured csv file into test data rows.
	 *
	 * @return Object[][] test data, one row map per row
	 * @throws Exception File cannot be read or does not match the DataDrivenFramework configuration
	 */
	protected Object[][] getTestData() throws Exception {

		validateFileExtension();

		Map<String, Integer> headerMap = new HashMap<>();
		List<Map<String, String>> rows = new ArrayList<>();

		// CSVFormat.DEFAULT splits on commas and honours double quotes, so "p,w" stays one value.
		// Both the parser and the reader are closed on exit.
		try (Reader reader = new FileReader(getParameter(CsvConstants.FILE_PATH)); CSVParser parser = CSVFormat.DEFAULT.parse(reader)) {
			for (CSVRecord record : parser) {
				// Record numbers start at 1, so this is the header record. Every later record is a
				// data row.
				if (record.getRecordNumber() == 1) {
					for (int index = 0; index < record.size(); index++) {
						// Checked before put, because put would silently replace the index of an
						// earlier header with the same name.
						validateUniqueHeaderName(record.get(index), headerMap);
						headerMap.put(record.get(index), index);
					}
					validateIncludeTestDataHeaderName(headerMap);
					continue;
				}

				Map<String, String> testData = new HashMap<>();
				for (Map.Entry<String, Integer> header : headerMap.entrySet()) {
					// Short records are allowed and empty fields are left out. For example,
					// "alice,secret," gives only user and pass.
					if (header.getValue() < record.size() && !record.get(header.getValue()).isEmpty()) {
						testData.put(header.getKey(), record.get(header.getValue()));
					}
				}
				// A record whose fields are all empty yields an empty map, which is dropped there.
				rows = includeExcludeTestData(testData, rows);
			}
		}
		return toTestDataArray(rows);
	}
}
