package raldevel.ddf.wrapperimpl;

import raldevel.ddf.abstractwrapper.AbstractXMLWrapper;
import raldevel.ddf.wrapper.Wrapper;

/**
 * XMLWrapper loads Data from XML file.<br><br>
 */
public final class XMLWrapper extends AbstractXMLWrapper implements Wrapper {

	/*
	 * Loads the XML test data; returns null if loading fails.
	 */
	@Override
	public final Object[][] retrieveTestData() throws Exception {
		
		// Returning data frame Object of Implemented ABSTRACT Class
		try {
			// Failures are printed and swallowed, so a null return rather than an exception means
			// loading failed.
			return getTestData();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

}
