package app.library;

public class Resources {

	public static Resources messages;

	public static Resources keys;

	public byte[][] texts;

	public byte[][] titles;

	public String get(byte[] p0) {
		throw new UnsupportedOperationException();
	}
}
