package app.library;

public class Texts {

	public static String get(TextKey p0) {
		throw new UnsupportedOperationException();
	}
}
