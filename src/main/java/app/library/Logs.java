package app.library;

import java.io.File;

/**
 * The program's name and its log folder.
 */
public class Logs {

	public static String appName() {
		return "Schematics";
	}

	public static String getName() {
		return appName();
	}

	/** the log folder in the data folder, made on first use */
	public static File logDir() {
		final File dir = new File(Paths.path(Paths.LOG_DIR));
		// This runs on every call; mkdirs makes missing parent folders and does nothing when the
		// folder exists.
		dir.mkdirs();
		return dir;
	}
}
