package app.library;

import java.awt.Image;
import java.io.File;
import java.util.LinkedList;
import javax.swing.filechooser.FileFilter;

public class FileUtil {

	public static String rootDir;

	public static String separator;

	public static String defaultDir;

	public static File baseDir;

	public static String[] textExtensions;

	public static String[] imageExtensions;

	public static String[] libraryExtensions;

	public static String[] tableExtensions;

	public static String appDir() {
		throw new UnsupportedOperationException();
	}

	public static File appFile(String p0) {
		throw new UnsupportedOperationException();
	}

	public static File askFile(String p0, File p1) {
		throw new UnsupportedOperationException();
	}

	public static String baseName(String p0) {
		throw new UnsupportedOperationException();
	}

	public static File chooseFile(String p0) {
		throw new UnsupportedOperationException();
	}

	public static String displayName(String p0) {
		throw new UnsupportedOperationException();
	}

	public static String extensionOf(String p0) {
		throw new UnsupportedOperationException();
	}

	public static File fileAt(String p0) {
		throw new UnsupportedOperationException();
	}

	public static String findSettingValue(String p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean hasExtension(File p0, String[] p1) {
		throw new UnsupportedOperationException();
	}

	public static LinkedList<File> listFiles(byte p0, File p1) {
		throw new UnsupportedOperationException();
	}

	public static LinkedList<File> listFiles(byte p0, File p1, Object p2, FileFilter p3) {
		throw new UnsupportedOperationException();
	}

	public static void openHelp(String p0) {
		throw new UnsupportedOperationException();
	}

	public static void openPath(String p0) {
		throw new UnsupportedOperationException();
	}

	public static void openUrl(String p0) {
		throw new UnsupportedOperationException();
	}

	public static File pickFile(String p0, boolean p1, File p2) {
		throw new UnsupportedOperationException();
	}

	public static File resolve(File p0, String p1) {
		throw new UnsupportedOperationException();
	}

	public static boolean saveImage(Image p0, File p1, String p2) {
		throw new UnsupportedOperationException();
	}

	public static void saveSourcePath(String p0, File p1, char p2) {
		throw new UnsupportedOperationException();
	}

	public static String stripExtension(String p0) {
		throw new UnsupportedOperationException();
	}

	public static String toAbsolutePath(String p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean updateSetting(String p0, String p1) {
		throw new UnsupportedOperationException();
	}

	public static File workDir() {
		throw new UnsupportedOperationException();
	}

	public static boolean writeFile(String p0, File p1, char p2) {
		throw new UnsupportedOperationException();
	}

	public static boolean writeFile(String p0, String p1) {
		throw new UnsupportedOperationException();
	}

	public static boolean writeLink(String p0, File p1) {
		throw new UnsupportedOperationException();
	}

	public static boolean writeText(String p0, File p1, char p2) {
		throw new UnsupportedOperationException();
	}

	public static boolean writeText(String p0, File p1) {
		throw new UnsupportedOperationException();
	}
}
