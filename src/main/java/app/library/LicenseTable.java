package app.library;

public class LicenseTable {

	public static byte[][] errorTitle;

	public static byte[][] warningTitle;

	public static byte[][] typeNames;

	public static byte[] types;

	public static int[] periodWeeks;

	public static String text(byte[][] p0, int p1) {
		throw new UnsupportedOperationException();
	}

	public static int maxPrimary(int p0) {
		throw new UnsupportedOperationException();
	}

	public static int maxSecondary(int p0) {
		throw new UnsupportedOperationException();
	}

	public static int maxRuns(int p0) {
		throw new UnsupportedOperationException();
	}

	public static int variant(int p0) {
		throw new UnsupportedOperationException();
	}
}
