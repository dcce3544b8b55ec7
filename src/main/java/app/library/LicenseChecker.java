package app.library;

public class LicenseChecker {

	public static byte check(String p0, String p1) {
		throw new UnsupportedOperationException();
	}
}
