package app.ui;

import javax.swing.JMenuItem;

/**
 * Look of the menu entries.
 */
public class UiTheme {

	/** Sets the label font on a menu or menu item. */
	public static void apply(JMenuItem item) {
		// The font is read at each call, so items themed earlier keep the font they were given.
		item.setFont(UiStyles.labelFont);
	}
}
