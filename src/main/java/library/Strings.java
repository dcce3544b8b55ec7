package library;

import analysis.Element;

/**
 * Lookup of a hidden text.
 */
public class Strings {

	/**
	 * The result is exactly what Element.transformText gives for the same bytes.
	 */
	public static String fromBytes(byte[] text) {
		return Element.transformText(text);
	}
}
