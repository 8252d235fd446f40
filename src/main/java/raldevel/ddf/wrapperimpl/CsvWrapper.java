package raldevel.ddf.wrapperimpl;

import raldevel.ddf.abstractwrapper.AbstractCsvWrapper;
import raldevel.ddf.wrapper.Wrapper;

/**
 * CsvWrapper loads data from csv file.<br><br>
 * <i>Note: Forms a single dimensional object array.<i/>
 */
public final class CsvWrapper extends AbstractCsvWrapper implements Wrapper {
	
	/**
	 * This will load CSV file into single Object object; returns null if loading fails.
	 */
	@Override
	public final Object[][] retrieveTestData() throws Exception {
		
		// Returning data frame Object of Implemented ABSTRACT Class
		try {
			// Any exception is printed and swallowed here, so callers receive null instead and
			// must check for it.
			return getTestData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
		
	}

}
