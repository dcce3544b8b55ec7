/*
 * Runs App.main with an answerer that records and disposes every SetupWindow. It then checks the
 * main window from AppWindow.instance: it is showing, has an empty title, App.window is null, and
 * its menus and items match the table in order. The last menu must be a LinkMenu. The window is
 * disposed in finally even when a check fails.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

import org.junit.Test;

import analysis.Modals;
import analysis.SetupWindow;

/**
 * The start: the setup window shows first (the licence is not activated), then the main window
 * with an empty title and the menus of DESIGN.md.
 */
public class AppStartTest {

	@Test
	public void startShowsSetupWindowThenMainWindowWithItsMenus() {
		// A one-element array lets the anonymous step set the flag.
		final boolean[] setupShown = { false };
		Modals closer = Modals.each(SetupWindow.class, new Modals.Step() {
			public void run(Window window) {
				setupShown[0] = true;
				window.dispose();
			}
		});
		try {
			App.main(new String[0]);
		} finally {
			// The answerer is stopped as soon as main returns, so it cannot dispose setup windows
			// shown later.
			closer.stop();
		}
		AppWindow window = AppWindow.instance;
		try {
			assertTrue(setupShown[0]);
			assertTrue(window.isShowing());
			assertEquals("", window.getTitle());
			assertNull(App.window);
			// Each row holds the menu title, then its item texts. getItemCount must equal the row
			// length minus one, so a separator would break the count; "Links" has no items.
			String[][] menus = {
					{ "File", "Open schematic", "Recent files", "Open from QR code", "Save image", "Export image" },
					{ "Schematic", "Choose schematic", "Model chooser", "Analysis", "Complex values", "Edit curves" },
					{ "Library", "Library list", "Harmonize KiCad libraries" },
					{ "Settings", "Program settings", "External programs" },
					{ "Links" } };
			JMenuBar bar = window.getJMenuBar();
			assertEquals(menus.length, bar.getMenuCount());
			for (int i = 0; i < menus.length; i++) {
				JMenu menu = bar.getMenu(i);
				assertEquals(menus[i][0], menu.getText());
				assertEquals(menus[i].length - 1, menu.getItemCount());
				for (int j = 1; j < menus[i].length; j++) {
					assertEquals(menus[i][j], menu.getItem(j - 1).getText());
				}
			}
			assertTrue(bar.getMenu(4) instanceof LinkMenu);
		} finally {
			window.dispose();
		}
	}
}
