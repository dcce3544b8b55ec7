package analysis;

public class Texts {

	public static String get(byte[][] p0) {
		throw new UnsupportedOperationException();
	}
}
