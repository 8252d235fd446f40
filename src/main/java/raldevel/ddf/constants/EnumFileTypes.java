package raldevel.ddf.constants;

/**
 * This is an enum file to specify allowed file formats.
 */
public enum EnumFileTypes {

	CsvWrapper (".csv"),
	ExcelWrapper (".xls/.xlsx"),
	XMLWrapper (".xml");
	
	String classType;
	
	/**
	 * Associates the wrapper with the file extension(s) it handles
	 *
	 * @param classType - File extension(s)
	 */
	EnumFileTypes(String classType) {
		this.classType = classType;
	}
	
	/**
	 * This getter will return the type of file
	 *
	 * @return String classType - File extension(s) handled by the wrapper
	 */
	public String getFileType() {
		return classType;
	}
}
