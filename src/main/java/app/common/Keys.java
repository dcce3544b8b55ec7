package app.common;

/**
 * Hidden texts of the recent-file menu, one empty entry per language.
 */
public class Keys {

	/**
	 * Each table has two entries, one per language, in the usual language order.
	 */
	public static byte[][] openErrors = { {}, {} };

	public static byte[][] menuTitles = { {}, {} };
}
