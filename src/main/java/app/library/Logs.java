package app.library;

import java.io.File;

public class Logs {

	public static String appName() {
		throw new UnsupportedOperationException();
	}

	public static String getName() {
		throw new UnsupportedOperationException();
	}

	public static File logDir() {
		throw new UnsupportedOperationException();
	}
}
