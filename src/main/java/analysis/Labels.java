package analysis;

/**
 * Hidden texts of the properties panel, one empty entry per language.
 */
public class Labels {

	/**
	 * Two empty entries: languages 0 and 1 give an empty string, others fall back to entry 0.
	 */
	public static byte[][] NAMES = { {}, {} };

	public static byte[][] TITLES = { {}, {} };
}
