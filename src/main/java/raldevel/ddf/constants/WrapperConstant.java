package raldevel.ddf.constants;

/**
 * This is an interface which holds all the constants involved in this framework.<br><br>
 * <i>Note: Please do not change definitions of the attributes.<i/>
 */
public interface WrapperConstant {

	/**
	 * To specify the FilePath in configuration
	 */
	public static final String FILE_PATH = "filePath";
	
	/**
	 * Allowed File Type : .csv
	 */
	public static final String FILE_TYPE_CSV = ".csv";
	/**
	 * Allowed File Type : .xml
	 */
	public static final String FILE_TYPE_XML = ".xml";
	/**
	 * Allowed File Type : .xls
	 */
	public static final String FILE_TYPE_XLS = ".xls";
	/**
	 * Allowed File Type : .xlsx
	 */
	public static final String FILE_TYPE_XLSX = ".xlsx";
	

	/**
	 * Key for the name of the header that decides whether a test data row is included
	 */
	public static final String INCLUDE_TESTDATA_HEADER_NAME = "includeTestDataHeaderName";
	
	
	/**
	 * Key for the value that marks a test data row as included
	 */
	public static final String INCLUDE_TESTDATA_YES = "includeTestDataYes";
	
	/**
	 * Key for the value that marks a test data row as excluded
	 */
	public static final String INCLUDE_TESTDATA_NO = "includeTestDataNo";
}
