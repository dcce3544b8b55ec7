package app.library;

import analysis.Element;

/**
 * Captions of buttons and labels, one entry per language. Those that
 * listeners compare are plain upper-case labels named by their constant;
 * the others are hidden text.
 */
public class LabelText {

	public static byte[][] outputPath = { {}, {} };

	public static byte[][] unsavedMessage = { {}, {} };

	public static byte[][] unsavedTitle = { {}, {} };

	public static byte[][] CANCEL = plain("CANCEL");

	public static byte[][] MISSING = { {}, {} };

	public static byte[][] OK = plain("OK");

	public static byte[][] OPEN = plain("OPEN");

	public static byte[][] CLOSE = plain("CLOSE");

	public static byte[][] GETTING_STARTED = plain("GETTING STARTED");

	public static byte[][] LABEL = { {}, {} };

	/** @return the caption in the language */
	public static String get(byte[][] caption, byte language) {
		// Each caption has one entry per language, and the language picks the entry.
		return Element.transformTextAt(caption, language);
	}

	private static byte[][] plain(String caption) {
		// Both languages get the same bytes, in the platform's default charset. Listeners compare
		// this upper-case text.
		return new byte[][] { caption.getBytes(), caption.getBytes() };
	}
}
