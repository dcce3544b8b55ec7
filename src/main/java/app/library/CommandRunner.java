package app.library;

public class CommandRunner {

	public static String run(String p0) {
		throw new UnsupportedOperationException();
	}

	public static String successPrefix() {
		throw new UnsupportedOperationException();
	}
}
