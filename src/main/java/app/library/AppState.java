package app.library;

import java.io.File;

public class AppState {

	public static Canvas canvasFor(Colors p0) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Opens a schematic file: loads it with its sheets, shows it and puts it on top of the recent
	 * files.
	 */
	public static void open(File file) {
		App.setCurrent(new LibrarySource(file, null));
		new RecentFiles().addRecentFile(file);
	}

	/** the same as {@link #open(File)} */
	public static void openFile(File file) {
		open(file);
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
