package raldevel.ddf.constants;

/**
 * This is an enum file to specify allowed file formats.
 */
public enum EnumFileTypes {

	/**
	 * Constant names match the wrapper class names; the Excel entry lists both extensions in one
	 * string.
	 */
	CsvWrapper (".csv"),
	ExcelWrapper (".xls/.xlsx"),
	XMLWrapper (".xml");
	
	String fileType;
	
	/**
	 * Associates the wrapper with the file extension(s) it handles
	 *
	 * @param fileType - File extension(s)
	 */
	EnumFileTypes(String fileType) {
		this.fileType = fileType;
	}
	
	/**
	 * This getter will return the type of file
	 *
	 * @return String fileType - File extension(s) handled by the wrapper
	 */
	public String getFileType() {
		return fileType;
	}
}
