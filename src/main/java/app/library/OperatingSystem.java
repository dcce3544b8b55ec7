package app.library;

public class OperatingSystem {

	public static boolean isWindows() {
		throw new UnsupportedOperationException();
	}
}
