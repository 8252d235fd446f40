package raldevel.ddf.constants;

/**
 * This is an interface which holds all the constants involved in this framework.<br><br>
 * <i>Note: Please do not change definitions of the attributes.<i/>
 */
public interface ExcelConstants extends WrapperConstant {

	/**
	 * If user want to provide the sheet name please use this key.
	 */
	public static final String SHEET_NAME = "sheetName";
	
	/**
	 * User can provide the intial rowNum and column number by using this key. This value should be entered in the format "rowNum,columnNum"
	 */
	public static final String INITIAL_POSITION = "intialPosition";
	
	/**
	 * Here user can mention the unique keyword/nomenclature (like TestCaseName_ExecutionTestCase)
	 */
	public static final String TESTCASE_NAME = "TestCaseName";
	
	
	/**
	 * Here user can mention keyword/nomenclature for test data identification like (StartElement, StartTestData)
	 */
	public static final String TESTCASE_START_ELEMENT = "TestCaseStartElement";
	
	
	/**
	 * Here user can mention keyword/nomenclature for test data identification like (EndElement, EndTestData)
	 */
	public static final String TESTCASE_END_ELEMENT = "TestCaseEndElement";
	
	/**
	 * Here user can mention column index/column number from which test data identification keywords will be placed (like TestCaseStartElement, EndStartElement).
	 * First column will be 0.
	 */
	public static final String TESTCASE_CUSTOM_COLUMN = "TestCaseCustomColumn";
	
	
}
