package raldevel.ddf.abstractwrapper;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import raldevel.ddf.constants.XMLConstants;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AbstractXMLWrapper reads the test data of a xml file; each element named by the node name is a row.
 */
public abstract class AbstractXMLWrapper extends AbstractWrapper {

	/**
	 * Reads the configured xml file into test data rows; the child elements of each node are its headers.
	 *
	 * @return Object[][] test data, one row map per row
	 * @throws Exception File cannot be read or does not match the DataDrivenFramework configuration
	 */
	protected Object[][] getTestData() throws Exception {

		validateFileExtension();

		String nodeName = getParameter(XMLConstants.NODE_NAME);
		if (nodeName == null) {
			throw new Exception("DataDrivenFramework configuration 'XMLConstants.NODE_NAME' is not specified, please update the DataDrivenFramework configuration.");
		}

		// getElementsByTagName matches the node name at any depth, in document order.
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(getParameter(XMLConstants.FILE_PATH))).getElementsByTagName(nodeName);
		List<Map<String, String>> rows = new ArrayList<>();

		for (int nodeIndex = 0; nodeIndex < nodes.getLength(); nodeIndex++) {
			// Headers are collected per node, so the duplicate and include-header checks apply to
			// each node on its own.
			Map<String, Integer> headerMap = new HashMap<>();
			Map<String, String> testData = new HashMap<>();
			NodeList children = nodes.item(nodeIndex).getChildNodes();

			for (int index = 0; index < children.getLength(); index++) {
				// Skips the text, whitespace and comment nodes between child elements.
				if (children.item(index).getNodeType() != Node.ELEMENT_NODE) {
					continue;
				}
				Element child = (Element) children.item(index);
				validateUniqueHeaderName(child.getTagName(), headerMap);
				// The index counts all child nodes, including text, so only the keys of headerMap
				// carry meaning.
				headerMap.put(child.getTagName(), index);
				// The text includes that of nested elements. It is trimmed, so " alice " becomes
				// "alice", and empty elements such as <note/> are left out.
				String data = child.getTextContent().trim();
				if (!data.isEmpty()) {
					testData.put(child.getTagName(), data);
				}
			}
			// A single node without the include header element fails the whole read.
			validateIncludeTestDataHeaderName(headerMap);
			rows = includeExcludeTestData(testData, rows);
		}
		return toTestDataArray(rows);
	}
}
