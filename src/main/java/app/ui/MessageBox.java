package app.ui;

import java.io.File;

public class MessageBox {

	public static void show(String p0) {
		throw new UnsupportedOperationException();
	}

	public static void show(String p0, String p1) {
		throw new UnsupportedOperationException();
	}

	public static void show(String p0, String p1, int p2) {
		throw new UnsupportedOperationException();
	}

	public static void show(String p0, String p1, int p2, File p3) {
		throw new UnsupportedOperationException();
	}

	public static void show(String p0, String p1, int p2, File p3, int p4, int p5) {
		throw new UnsupportedOperationException();
	}

	public static void show(byte[] p0) {
		throw new UnsupportedOperationException();
	}

	public static void show(String p0, byte[] p1) {
		throw new UnsupportedOperationException();
	}

	public static void show(String p0, byte[] p1, int p2) {
		throw new UnsupportedOperationException();
	}

	public static void show(String p0, byte[] p1, int p2, byte[] p3) {
		throw new UnsupportedOperationException();
	}

	public static void show(byte[] p0, byte[] p1, int p2) {
		throw new UnsupportedOperationException();
	}

	public static void show(byte[] p0, byte[] p1, int p2, File p3) {
		throw new UnsupportedOperationException();
	}
}
