package app.library;

import java.awt.Desktop;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URI;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import analysis.FileDialog;
import app.ui.ExtensionFileFilter;
import app.ui.MessageBox;

/**
 * Files and folders of the program.
 * <p>
 * The write methods take a mode letter: 'n' (new text) replaces the file's content, making missing
 * folders; 'a' (a save the user asked for) does the same; 's' (a save of the settings or one the
 * program makes by itself) does the same, but leaves a file that already holds the text untouched.
 * All of them return whether the file holds the text afterwards.
 */
public class FileUtil {

	/** the program's folder (the working directory) */
	public static String rootDir = System.getProperty("user.dir");

	public static String separator = File.separator;

	/** where the file dialog starts when its path is not found */
	public static String defaultDir = System.getProperty("user.home");

	/** the data folder */
	public static File baseDir = workDir();

	public static String[] textExtensions = { "txt", "log", "cir", "net", "sp" };

	public static String[] imageExtensions = { "png", "jpg", "jpeg", "gif", "bmp" };

	public static String[] libraryExtensions = { "alib", "lib", "lbr" };

	public static String[] tableExtensions = { "csv", "tsv" };

	/** the order of the file dialog: folders first, each group by name ignoring case, then by name */
	public static final Comparator<File> dialogOrder = new Comparator<File>() {
		@Override
		public int compare(File a, File b) {
			if (a.isDirectory() != b.isDirectory())
				return a.isDirectory() ? -1 : 1;
			final int order = a.getName().compareToIgnoreCase(b.getName());
			// The case-sensitive tie-break gives names that differ only in case a fixed order:
			// "Readme" sorts before "readme".
			return order != 0 ? order : a.getName().compareTo(b.getName());
		}
	};

	private static final String LINK_HEADER = "//you can set the path or run command  in the following line\n";

	/** the program's folder, where documentation/ lies */
	public static String appDir() {
		return System.getProperty("user.dir");
	}

	/** a work file of the given name in the data folder */
	public static File appFile(String name) {
		return new File(workDir(), name);
	}

	/** asks for a file to save, showing the files with the extension */
	public static File askFile(String extension, File start) {
		return pickFile(extension, false, start);
	}

	/** the path or name without its extension */
	public static String baseName(String path) {
		final int dot = path.lastIndexOf('.');
		// Only a dot after the last separator counts: "a.d/file" stays whole, while "a/b.txt"
		// gives "a/b".
		return dot > path.lastIndexOf(File.separatorChar) ? path.substring(0, dot) : path;
	}

	/** asks for an existing file with the extension, starting in the last used folder */
	public static File chooseFile(String extension) {
		return pickFile(extension, true, new File(Settings.directory));
	}

	/** the program's name as it is called on this system (no console suffix "_con") */
	public static String displayName(String program) {
		// "_con" is 4 characters long, hence length() - 4.
		return program.endsWith("_con") ? program.substring(0, program.length() - 4) : program;
	}

	/** the extension of the file name with its dot, e.g. ".lib"; "" if it has none */
	public static String extensionOf(String path) {
		final String name = new File(path).getName();
		final int dot = name.lastIndexOf('.');
		// A name that starts with its only dot, such as ".profile", gives the whole name.
		return dot < 0 ? "" : name.substring(dot);
	}

	/** the file at the path, a relative path taken from the working directory */
	public static File fileAt(String path) {
		return new File(toAbsolutePath(path));
	}

	/**
	 * @param prefix key with its '=', e.g. "KICAD_SYMBOL_DIR="
	 * @return the value of the key in the KiCad config stand-in; null if it is not set
	 */
	public static String findSettingValue(String prefix) {
		try {
			// Only the first matching line counts. A missing config file gives null.
			for (String line : StringUtil.readLines(new File(Paths.path(Paths.KICAD_CONFIG))))
				if (line.trim().startsWith(prefix))
					return line.trim().substring(prefix.length()).trim();
		} catch (FileNotFoundException e) {
		}
		return null;
	}

	public static boolean hasExtension(File file, String[] extensions) {
		if (extensions != null)
			for (String extension : extensions)
				if (extensionOf(file.getName()).equalsIgnoreCase("." + extension))
					return true;
		return false;
	}

	public static LinkedList<File> listFiles(byte depth, File dir) {
		return listFiles(depth, dir, null, null);
	}

	/**
	 * Lists the entries of a folder in the {@link #dialogOrder}, each folder followed by its own entries.
	 * @param depth levels listed: 1 the folder's own entries, 2 also those of its sub-folders, ...
	 * @param dir folder to list; a missing or unreadable folder gives nothing
	 * @param found list the entries are added to; null for a new one
	 * @param filter entries to take (files and folders); null for all. Every sub-folder is searched.
	 * @return the list, never null
	 */
	public static LinkedList<File> listFiles(byte depth, File dir, LinkedList<File> found, FileFilter filter) {
		if (found == null)
			found = new LinkedList<File>();
		// A depth below 1 ends the recursion. listFiles gives null for a missing or unreadable
		// folder.
		final File[] entries = depth < 1 || dir == null ? null : dir.listFiles();
		if (entries == null)
			return found;
		Arrays.sort(entries, dialogOrder);
		for (File entry : entries) {
			if (filter == null || filter.accept(entry))
				found.add(entry);
			// A folder's entries follow the folder itself at once, so the list reads like a tree
			// from top to bottom.
			if (entry.isDirectory())
				listFiles((byte) (depth - 1), entry, found, filter);
		}
		return found;
	}

	/** opens a page of the documentation folder */
	public static void openHelp(String page) {
		openPath(Paths.path(true) + page);
	}

	/** opens a file or folder with the system's program for it */
	public static void openPath(String path) {
		open(path, false);
	}

	/** opens a web address in the browser */
	public static void openUrl(String url) {
		open(url, true);
	}

	/**
	 * java.awt.Desktop where it works, else xdg-open; where neither works, a message names it. A web
	 * address without a scheme ("www.") is opened as http://.
	 */
	private static void open(String target, boolean url) {
		if (url && StringUtil.looksLikeUrl(target) && !target.contains("://"))
			target = "http://" + target.trim();
		try {
			final Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
			if (url && desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
				desktop.browse(new URI(target));
				return;
			} else if (!url && desktop != null && desktop.isSupported(Desktop.Action.OPEN)) {
				desktop.open(new File(target));
				return;
			}
		} catch (Exception e) {
		}
		try {
			// start() only launches xdg-open. Whether it then manages to open the target is not
			// seen here.
			new ProcessBuilder("xdg-open", target).start();
		} catch (Exception e) {
			MessageBox.show("Could not open:\n" + target + "\nPlease open it yourself.", "could not open", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * @param open true: an existing file to open, false: a file to save
	 */
	public static File pickFile(String extension, boolean open, File start) {
		return FileDialog.showDialog(start == null ? null : start.getAbsolutePath(), filter(extension), (byte) 2,
				open ? (byte) 4 : (byte) 1);
	}

	private static FileFilter filter(String extension) {
		// Accepts the extension with or without its leading dot.
		return new ExtensionFileFilter(extension.startsWith(".") ? extension : "." + extension);
	}

	public static File resolve(File dir, String name) {
		return new File(dir, name);
	}

	/** writes the image in the format ("png", ...); returns whether it worked */
	public static boolean saveImage(Image image, File file, String format) {
		BufferedImage buffered;
		if (image instanceof BufferedImage) {
			buffered = (BufferedImage) image;
		} else {
			// The image must be fully loaded: otherwise getWidth(null) is -1 and the constructor
			// throws. TYPE_INT_RGB drops transparency.
			buffered = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_RGB);
			final Graphics g = buffered.getGraphics();
			g.drawImage(image, 0, 0, null);
			g.dispose();
		}
		try {
			// ImageIO.write returns false when no writer exists for the format.
			return ImageIO.write(buffered, format, file);
		} catch (IOException e) {
			return false;
		}
	}

	/** writes the source path of the harmonize run as the config's only text */
	public static boolean saveSourcePath(String path, File config, char mode) {
		return writeText(path, config, mode);
	}

	public static String stripExtension(String path) {
		return baseName(path);
	}

	/** the absolute path; "~" stands for the home folder, a relative path starts at the working directory */
	public static String toAbsolutePath(String path) {
		return StringUtil.expandPath(path, false);
	}

	/** sets KEY=value in the KiCad config stand-in, replacing the key's line or adding one */
	public static boolean updateSetting(String key, String value) {
		final File config = new File(Paths.path(Paths.KICAD_CONFIG));
		final StringBuilder text = new StringBuilder();
		boolean set = false;
		try {
			for (String line : StringUtil.readLines(config)) {
				// The first line of the key gets the new value, and any later lines of the same
				// key are dropped.
				if (line.trim().startsWith(key + "=")) {
					if (set)
						continue;
					line = key + "=" + value;
					set = true;
				}
				text.append(line).append("\n");
			}
		} catch (FileNotFoundException e) {
		}
		if (!set)
			text.append(key).append("=").append(value).append("\n");
		// Mode 'n' rewrites the file even when nothing changed.
		return writeText(text.toString(), config, 'n');
	}

	/** the data folder, made on first use */
	public static File workDir() {
		final File dir = new File(System.getProperty("user.home"), ".schematics");
		// mkdirs does nothing when the folder already exists.
		dir.mkdirs();
		return dir;
	}

	public static boolean writeFile(String text, File file, char mode) {
		return writeText(text, file, mode);
	}

	public static boolean writeFile(String text, String path) {
		return writeText(text, new File(path), 'n');
	}

	/** writes a link file: its comment line, then the path of the program */
	public static boolean writeLink(String path, File linkFile) {
		// The comment line comes first, so the path is always on the second line.
		return writeText(LINK_HEADER + path + "\n", linkFile, 'n');
	}

	/** writes the text in UTF-8; the mode letter as said at the top */
	public static boolean writeText(String text, File file, char mode) {
		try {
			// With 's', a file already holding the text is not rewritten, and its modification
			// time is kept.
			if (mode == 's' && file.isFile() && StringUtil.readFile(file).equals(text))
				return true;
		} catch (FileNotFoundException e) {
		}
		// The path is made absolute first, so a bare file name still has a parent folder to
		// create.
		final File dir = file.getAbsoluteFile().getParentFile();
		if (dir != null)
			dir.mkdirs();
		try {
			// Always UTF-8, whatever the platform's default encoding.
			final Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			try {
				writer.write(text);
			} finally {
				// Closed in finally, so the file is released even when write fails; that failure
				// then returns false.
				writer.close();
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean writeText(String text, File file) {
		return writeText(text, file, 'n');
	}
}
