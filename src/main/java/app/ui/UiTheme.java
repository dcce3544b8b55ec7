package app.ui;

import javax.swing.JMenuItem;

public class UiTheme {

	public static void apply(JMenuItem p0) {
		throw new UnsupportedOperationException();
	}
}
