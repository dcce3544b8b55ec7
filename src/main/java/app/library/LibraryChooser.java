package app.library;

public class LibraryChooser {

	public static byte[] dirErrorTitle;

	public static String decode(byte[] p0) {
		throw new UnsupportedOperationException();
	}

	public static String dirErrorMessage(String p0) {
		throw new UnsupportedOperationException();
	}

	public static String primaryLimitMessage(int p0, int p1, String p2) {
		throw new UnsupportedOperationException();
	}

	public static String secondaryLimitMessage(int p0, int p1, String p2) {
		throw new UnsupportedOperationException();
	}

	public static String runLimitMessage(int p0, int p1, String p2) {
		throw new UnsupportedOperationException();
	}
}
