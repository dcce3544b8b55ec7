package app.common;

public class Text {

	public static String translate(byte[] p0) {
		throw new UnsupportedOperationException();
	}
}
