package app.library;

import java.io.File;

public class AppState {

	public static Canvas canvasFor(Colors p0) {
		throw new UnsupportedOperationException();
	}

	public static void open(File p0) {
		throw new UnsupportedOperationException();
	}

	public static void openFile(File p0) {
		throw new UnsupportedOperationException();
	}

	public static void setColors(Colors p0) {
		throw new UnsupportedOperationException();
	}

	public static void update(Colors p0) {
		throw new UnsupportedOperationException();
	}

	public static void update(boolean p0) {
		throw new UnsupportedOperationException();
	}
}
