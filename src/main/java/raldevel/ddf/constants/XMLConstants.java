package raldevel.ddf.constants;

/**
 * This is an interface which holds all the constants involved in this framework.<br><br>
 * <i>Note: Please do not change definitions of the attributes.<i/>
 */
public interface XMLConstants extends WrapperConstant {

	/**
	 * XML node name under which the test data exists.
	 */
	public static final String NODE_NAME = "nodeName";
	
}
