package raldevel.ddf.wrapper;

import java.util.List;
import java.util.Map;

/**
 * 
 * This is an interface for all Test Data Wrapper implementation classes.<br><br>
 *
 */
public interface Wrapper {

	/**
	 * To add parameter / configuration to the class<br>
	 * 
	 * @param key String key
	 * @param value String value
	 * @throws Exception
	 */
	void setParameter(String key, String value) throws Exception;
	
	/**
	 * To validate the extension of the configured file. <br>
	 *
	 * @throws Exception
	 */
	void validateFileExtension() throws Exception;
	
	/**
	 * Validates the configured include-test-data header against the headers read from the file.
	 *
	 * @param headerMap Header data values will be mapped to saved sequence ID.
	 * @throws Exception
	 */
	void validateIncludeTestDataHeaderName(Map<String, Integer> headerMap) throws Exception;
	
	/**
	 * This is to prevent duplication of the header names if found will throw an exception.
	 *
	 * @param newHeader Header read from the file input.
	 * @param headerMap Header data obtained and stored with sequence Id's.
	 * @throws Exception Simply prevent misreading of data
	 */
	void validateUniqueHeaderName(String newHeader, Map<String, Integer> headerMap) throws Exception;
	
	
	
	/**
	 * Get Test Data from file<br>
	 * 
	 * @return Object[][] test data
	 */
	Object[][] retrieveTestData() throws Exception;
	
	/**
	 * Get Data in following format [Sample KeyValuePair <Header1,Value1>]<br>
	 * [
	 * 	{
	 * 		<Header1,Value1>
	 * 	}
	 * ]
	 * 
	 * @return List holding the Test data
	 */
	List<Map<String, String>> retrieveData() throws Exception;

}
