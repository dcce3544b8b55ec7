package app.library;

import analysis.Element;

/**
 * Hidden texts of the component models: {@code keys} holds the tables,
 * {@code messages} turns an entry into text.
 */
public class Resources {

	public static Resources messages = new Resources();

	public static Resources keys = new Resources();

	public byte[][] texts = { {}, {} };

	public byte[][] titles = { {}, {} };

	/**
	 * Both instances convert the same way, so it makes no difference which one is used.
	 */
	public String get(byte[] text) {
		return Element.transformText(text);
	}
}
