package analysis;

public class Resources {

	public static String text(byte[] p0) {
		throw new UnsupportedOperationException();
	}

	public static String text(byte[][] p0) {
		throw new UnsupportedOperationException();
	}

	public static String text(byte p0, EntryTable p1) {
		throw new UnsupportedOperationException();
	}

	public static String text(byte p0, Context p1, byte p2) {
		throw new UnsupportedOperationException();
	}

	public static String getString(byte[] p0) {
		throw new UnsupportedOperationException();
	}

	public static String getText(byte[][] p0) {
		throw new UnsupportedOperationException();
	}

	public static String[] getAll(byte[][] p0) {
		throw new UnsupportedOperationException();
	}
}
