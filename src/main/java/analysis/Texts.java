package analysis;

/**
 * Lookup of a hidden text in the GUI language.
 */
public class Texts {

	/**
	 * This is the same transform as Resources.getText: it picks the entry of the GUI language.
	 */
	public static String get(byte[][] texts) {
		return Element.transformText(texts);
	}
}
