package app.library;

import java.io.File;

/**
 * Where the library lies, and the folder last used to save a text.
 */
public class Settings {

	/** the folder of the last saved text */
	public static String directory = System.getProperty("user.home");

	/** the library list */
	public static String fileList = LibraryPaths.listFile;

	/** the library folder */
	public static String libraryDir = LibraryPaths.libraryDir;

	/** remembers the file's folder as the one to start from next time */
	public static void remember(File file) {
		directory = file.getAbsoluteFile().getParent();
	}
}
