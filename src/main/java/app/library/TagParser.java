package app.library;

public class TagParser {

	public static String attribute(String p0, String p1) {
		throw new UnsupportedOperationException();
	}
}
