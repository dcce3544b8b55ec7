package app.common;

import analysis.Element;

/**
 * Lookup of a hidden text.
 */
public class Text {

	/**
	 * This transforms one entry; no language is chosen here.
	 */
	public static String translate(byte[] text) {
		return Element.transformText(text);
	}
}
