package analysis;

/**
 * Lookups of hidden texts; each hands its table to {@link Element}'s transform methods.
 */
public class Resources {

	/**
	 * text(byte[]) and getString transform in the same way, and so do text(byte[][]) and getText.
	 */
	public static String text(byte[] text) {
		return Element.transformText(text);
	}

	/** @return the entry of the GUI language */
	public static String text(byte[][] texts) {
		return Element.transformText(texts);
	}

	/** @return the entry of a field of the table in the GUI language */
	public static String text(byte field, EntryTable table) {
		return Element.transformTextFrom(field, table);
	}

	/**
	 * Unlike the table overload, this one uses the language the caller passes, not the GUI
	 * setting.
	 */
	public static String text(byte field, Context context, byte language) {
		return Element.transformTextFrom(field, context, language);
	}

	public static String getString(byte[] text) {
		return Element.transformText(text);
	}

	public static String getText(byte[][] texts) {
		return Element.transformText(texts);
	}

	/** @return every entry of the table */
	public static String[] getAll(byte[][] texts) {
		return Element.transformAll(texts);
	}
}
