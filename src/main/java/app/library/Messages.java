package app.library;

import analysis.Element;

/**
 * Window titles (hidden text, one entry per language).
 */
public class Messages {

	private static final byte[][][] titles = { { {}, {} } };

	public static String getString(Titles title) {
		// Indexed by the title's ordinal; titles holds one entry, so only ordinal 0 resolves.
		return Element.transformText(titles[title.ordinal()]);
	}
}
