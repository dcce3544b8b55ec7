package app.library;

public class DrawingFormatter {

	public static String format(String p0) {
		throw new UnsupportedOperationException();
	}
}
