package library;

public class Strings {

	public static String fromBytes(byte[] p0) {
		throw new UnsupportedOperationException();
	}
}
