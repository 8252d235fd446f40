/*
 * Checks that the XML wrapper reads each element named by nodeName as one row, trims values,
 * leaves out empty elements, and answers null while nodeName is unset.
 */
package raldevel.ddf.wrapperimpl;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class XMLWrapperTest {

	@TempDir
	Path dir;

	@Test
	void readsEachNodeAsRowAndNeedsNodeName() throws Exception {
		// The config element also holds a user but is not a login element, so it adds no row; the
		// empty note and the spaces around alice drop out.
		Path file = Files.writeString(dir.resolve("data.xml"), "<data><config><user>root</user></config>"
				+ "<login><user> alice </user><pass>secret</pass><note/></login>"
				+ "<login><user>bob</user><pass>pw</pass></login></data>");
		XMLWrapper wrapper = new XMLWrapper();
		wrapper.setParameter("filePath", file.toString());
		assertNull(wrapper.retrieveTestData());

		wrapper.setParameter("nodeName", "login");
		Object[][] data = wrapper.retrieveTestData();
		assertEquals(2, data.length);
		assertEquals(Map.of("user", "alice", "pass", "secret"), data[0][0]);
		assertEquals(Map.of("user", "bob", "pass", "pw"), data[1][0]);
		assertEquals(List.of(data[0][0], data[1][0]), wrapper.retrieveData());
	}
}
