package app.library;

public class LabelText {

	public static byte[][] outputPath;

	public static byte[][] unsavedMessage;

	public static byte[][] unsavedTitle;

	public static byte[][] CANCEL;

	public static byte[][] MISSING;

	public static byte[][] OK;

	public static byte[][] OPEN;

	public static byte[][] CLOSE;

	public static byte[][] GETTING_STARTED;

	public static byte[][] LABEL;

	public static String get(byte[][] p0, byte p1) {
		throw new UnsupportedOperationException();
	}
}
