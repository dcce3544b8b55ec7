package app.library;

public class Messages {

	public static String getString(Titles p0) {
		throw new UnsupportedOperationException();
	}
}
