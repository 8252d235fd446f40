import raldevel.ddf.wrapper.Wrapper;

/**
 * Reads a test data file with the named wrapper and prints each row.<br>
 * Usage: java -cp CLASSPATH examples/ReadTestData.java CsvWrapper filePath=data.csv [key=value ...]
 */
public class ReadTestData {

	public static void main(String[] args) throws Exception {
		// args[0] is a simple class name in raldevel.ddf.wrapperimpl; the class needs a public
		// no-argument constructor.
		Wrapper wrapper = (Wrapper) Class.forName("raldevel.ddf.wrapperimpl." + args[0]).getDeclaredConstructor().newInstance();
		for (int index = 1; index < args.length; index++) {
			// Limit 2 keeps any later '=' in the value; an argument without '=' fails on
			// parameter[1].
			String[] parameter = args[index].split("=", 2);
			wrapper.setParameter(parameter[0], parameter[1]);
		}
		for (Object row : wrapper.retrieveData()) {
			System.out.println(row);
		}
	}
}
