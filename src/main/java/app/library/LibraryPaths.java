package app.library;

import java.util.LinkedList;

public class LibraryPaths {

	public static String listFile;

	public static String libraryDir;

	public static LinkedList<String> readPaths(String p0, Object p1) {
		throw new UnsupportedOperationException();
	}
}
