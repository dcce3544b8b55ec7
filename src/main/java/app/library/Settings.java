package app.library;

import java.io.File;

public class Settings {

	public static String directory;

	public static String fileList;

	public static String guiLang;

	public static String libraryDir;

	public static void remember(File p0) {
		throw new UnsupportedOperationException();
	}
}
