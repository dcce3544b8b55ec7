package app.library;

import java.io.File;

/**
 * The program's own files. They lie in the data folder {@code ~/.schematics} (made on first
 * use, see {@link FileUtil#workDir()}); each has a byte id:
 * <pre>
 * NGSPICE      ngspice_link.txt     link file of NGspice: comment lines "//...", then the path
 * FFMPEG       ffmpeg_link.txt      link file of FFmpeg, the same form
 * CONFIG_FILE  harmonize_source.txt the harmonize config: the last source path of the transfer
 * recentList   recent_files.txt     recent schematics, one path a line
 * keyFile      license.key          the licence key file
 * (Settings)   settings.txt         the settings file
 * KICAD_CONFIG kicad_common.txt     stand-in of KiCad's config: KEY=value lines (KICAD_SYMBOL_DIR=)
 * LIBRARY_LIST library_list.txt     the library list: one library file a line
 * LIBRARY_DIR  libraries            the library folder
 * LOG_DIR      logs                 the log folder
 * </pre>
 */
public class Paths {

	public static final byte NGSPICE = 0;

	public static final byte FFMPEG = 1;

	public static final byte CONFIG_FILE = 2;

	public static final byte recentList = 3;

	public static final byte keyFile = 4;

	static final byte KICAD_CONFIG = 5;

	static final byte LIBRARY_LIST = 6;

	static final byte LIBRARY_DIR = 7;

	static final byte LOG_DIR = 8;

	/**
	 * Indexed by the byte ids above: the order must match them, and a new id needs its name here.
	 */
	private static final String[] names = { "ngspice_link.txt", "ffmpeg_link.txt", "harmonize_source.txt",
			"recent_files.txt", "license.key", "kicad_common.txt", "library_list.txt", "libraries", "logs" };

	/** the link file of a program (NGSPICE or FFMPEG) */
	public static String getPath(byte id) {
		// Any id works here, not only NGSPICE and FFMPEG.
		return path(id);
	}

	/**
	 * @param documentation true: the documentation folder, false: the data folder
	 * @return the folder's path with a trailing separator
	 */
	public static String path(boolean documentation) {
		// Documentation lies under the program folder, data under workDir.
		final String dir = documentation ? FileUtil.appDir() + File.separator + "documentation"
				: FileUtil.workDir().getAbsolutePath();
		// The trailing separator lets callers append a file name directly, e.g. path(false) +
		// "settings.txt".
		return dir + File.separator;
	}

	/** the path of the file or folder with the given id in the data folder */
	public static String path(byte id) {
		// An id outside 0 to 8 throws ArrayIndexOutOfBoundsException.
		return new File(FileUtil.workDir(), names[id]).getAbsolutePath();
	}

	public static String resolve(byte id) {
		return path(id);
	}
}
