/*
 * Checks the csv wrapper against small files written to a temporary folder. Rows become
 * header-to-value maps with blank cells left out, and an include column filters rows by yes and no
 * values in any letter case. Each setup or configuration fault is expected to make
 * retrieveTestData answer null.
 */
package raldevel.ddf.wrapperimpl;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class CsvWrapperTest {

	@TempDir
	Path dir;

	/**
	 * Takes the extra parameters as key, value pairs; an odd count runs past the end of the array.
	 */
	private CsvWrapper wrapper(String fileName, String content, String... keyValues) throws Exception {
		Path file = Files.writeString(dir.resolve(fileName), content);
		CsvWrapper wrapper = new CsvWrapper();
		wrapper.setParameter("filePath", file.toString());
		for (int index = 0; index < keyValues.length; index += 2) {
			wrapper.setParameter(keyValues[index], keyValues[index + 1]);
		}
		return wrapper;
	}

	@Test
	void readsEachRowAsHeaderToValueMap() throws Exception {
		// The trailing empty note of alice is left out of her map, and the quoted p,w stays one
		// value.
		CsvWrapper wrapper = wrapper("data.csv", "user,pass,note\nalice,secret,\nbob,\"p,w\",x\n");
		Object[][] data = wrapper.retrieveTestData();

		assertEquals(2, data.length);
		assertEquals(1, data[0].length);
		assertEquals(Map.of("user", "alice", "pass", "secret"), data[0][0]);
		assertEquals(Map.of("user", "bob", "pass", "p,w", "note", "x"), data[1][0]);
		assertEquals(List.of(data[0][0], data[1][0]), wrapper.retrieveData());
	}

	@Test
	void includeColumnKeepsYesAndLeavesOutNo() throws Exception {
		// Matching ignores case, so YES is kept; swapping the yes and no values keeps only b.
		String content = "user,run\na,Yes\nb,no\nc,YES\n";
		assertEquals(List.of(Map.of("user", "a", "run", "Yes"), Map.of("user", "c", "run", "YES")),
				wrapper("data.csv", content, "includeTestDataHeaderName", "run").retrieveData());
		assertEquals(List.of(Map.of("user", "b", "run", "no")),
				wrapper("data.csv", content, "includeTestDataHeaderName", "run", "includeTestDataYes", "No", "includeTestDataNo", "Yes").retrieveData());
	}

	@Test
	void failuresAnswerNull() throws Exception {
		// The cases in turn: a value that is neither yes nor no, a txt file, no file path, a
		// repeated header, and an include header absent from the file.
		assertNull(wrapper("data.csv", "user,run\na,Maybe\n", "includeTestDataHeaderName", "run").retrieveTestData());
		assertNull(wrapper("data.txt", "user\na\n").retrieveTestData());
		assertNull(new CsvWrapper().retrieveTestData());
		assertNull(wrapper("data.csv", "user,user\na,b\n").retrieveTestData());
		assertNull(wrapper("data.csv", "user\na\n", "includeTestDataHeaderName", "run").retrieveTestData());
	}
}
