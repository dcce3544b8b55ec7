package app.library;

import java.awt.Color;

public class Colors {

	public static Colors current() {
		throw new UnsupportedOperationException();
	}

	public static Color defaultColor() {
		throw new UnsupportedOperationException();
	}

	public static String drawColor() {
		throw new UnsupportedOperationException();
	}

	public static Colors fromSettings() {
		throw new UnsupportedOperationException();
	}

	public static Colors highlight() {
		throw new UnsupportedOperationException();
	}

	public static String textColor() {
		throw new UnsupportedOperationException();
	}
}
