package raldevel.ddf.constants;

/**
 * This is an interface which holds all the constants involved in this framework.<br><br>
 * <i>Note: Please do not change definitions of the attributes.<i/>
 */
public interface CsvConstants extends WrapperConstant {
}
