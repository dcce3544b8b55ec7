package app.library;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedList;

/**
 * The library: the files named in the library list and the library files in the library folder.
 */
public class LibraryPaths {

	/** the library list: one path a line; blank lines and comments ("//") are skipped */
	public static String listFile = Paths.path(Paths.LIBRARY_LIST);

	/** the library folder */
	public static String libraryDir = Paths.path(Paths.LIBRARY_DIR);

	/**
	 * @param dir folder whose library files (FileUtil.libraryExtensions) are taken after those of the list
	 * @param paths list the paths are added to; null for a new one
	 * @return the paths of the library files
	 */
	public static LinkedList<String> readPaths(String dir, LinkedList<String> paths) {
		if (paths == null)
			paths = new LinkedList<String>();
		try {
			for (String line : StringUtil.readList(new File(listFile))) {
				line = StringUtil.stripComment(line).trim();
				if (line.length() > 0)
					paths.add(line);
			}
		} catch (FileNotFoundException e) {
		}
		// Folder files come after the listed paths. A path both listed and in the folder appears
		// twice.
		for (File f : FileUtil.listFiles((byte) 1, new File(dir)))
			if (f.isFile() && FileUtil.hasExtension(f, FileUtil.libraryExtensions))
				paths.add(f.getAbsolutePath());
		return paths;
	}
}
