package app.library;

public class Paths {

	public static byte NGSPICE;

	public static byte FFMPEG;

	public static byte CONFIG_FILE;

	public static byte recentList;

	public static byte keyFile;

	public static String getPath(byte p0) {
		throw new UnsupportedOperationException();
	}

	public static String path(boolean p0) {
		throw new UnsupportedOperationException();
	}

	public static String path(byte p0) {
		throw new UnsupportedOperationException();
	}

	public static String resolve(byte p0) {
		throw new UnsupportedOperationException();
	}
}
