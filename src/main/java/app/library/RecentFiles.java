/*
 * Keeps the recently opened files in a static list, newest first, shared by all instances. The
 * list is stored one path per line at Paths.recentList and shown in the recent menu of
 * AppWindow.instance. setVisible loads the list and builds a submenu with one item per path, each
 * with a RecentFileActionListener. addRecentFile moves a file to the front, trims the list, saves
 * it and adds a menu item when none shows that path yet.
 */
package app.library;

import java.awt.Frame;
import java.io.File;
import java.util.LinkedList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import app.common.Keys;
import app.common.Text;
import app.ui.Layouts;
import app.ui.UiTheme;

public final class RecentFiles extends Frame {
	
	
	/**
	 * Null until setVisible reads the file or addRecentFile first runs.
	 */
	private static LinkedList<String> recentFiles = null; 
	
	// ---------------- Property writing ----------------- //
	
	public final boolean addRecentFile(File file) {
		
		String recentFilePath = file.getAbsolutePath();
		
		// The new list starts with the path, then older entries minus duplicates of it, and stops
		// once its size reaches MAX_NR_RECENT_FILES. For example, with a maximum of 3, adding a to
		// [b, a, c, d] gives [a, b, c].
		LinkedList<String> valueList = new LinkedList<String>();
		valueList.add(recentFilePath);
		
		if (recentFiles != null) {
			for (String current : recentFiles) {
				if (!recentFilePath.contentEquals(current)) {
					valueList.add(current);
					if (valueList.size() >= Settings.get(Key.MAX_NR_RECENT_FILES)) {
						break;
					}
				}
			}
		}
		recentFiles = valueList;
		
		// Short-circuit evaluation means the menu item is only added after saving succeeded.
		if (saveRecentFiles() && addRecentMenuItem(file.getAbsolutePath())) {
			return true;
		}
		return false;
	}
	
	private static boolean saveRecentFiles() {
		StringBuilder content = new StringBuilder();
		try {
			for (String recentFile : recentFiles) {
				// Paths that are no longer regular files are left out of the saved file but stay
				// in the in-memory list.
				if (new File(recentFile).isFile()) {
					content.append(recentFile);
					content.append("\n");
				}
			}
			return FileUtil.writeFile(content.toString(), Paths.path(Paths.recentList));
		} catch (Exception e) {
			return false;
		}
	}

	private boolean addRecentMenuItem(String recentFilePath) {
		try {
			boolean found = false;
			JMenu recentMenu = AppWindow.instance.recentMenu;
			for (int cnt = 0; cnt < recentMenu.getItemCount(); cnt++) {
				// Only the top-level items of the recent menu are checked. getItem returns null
				// for separators and other components that are not menu items, hence the null
				// check.
				if (recentMenu.getItem(cnt) != null && recentFilePath.contentEquals(recentMenu.getItem(cnt).getText())) {
					found = true;
					break;
				}
			}
			if (!found) {
				// add the item
				JMenuItem jMenuItem = recentMenu.add(new JMenuItem(recentFilePath));
				
				RecentFileActionListener actionListener = new RecentFileActionListener();
				UiTheme.apply(jMenuItem);
				jMenuItem.addActionListener(actionListener);
			}
			
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	@Override
	public final void setVisible(final boolean toVisible) {
		try {
			recentFiles = StringUtil.readLines(Paths.path(Paths.recentList));
			
			JMenu recentMenu = AppWindow.instance.recentMenu;
			
			RecentFileActionListener actionListener = new RecentFileActionListener();
			
			byte guiLang = Settings.languageIndex(Options.guiLang);
			
			// Nothing is built when the list is empty or the menu is missing. Any exception ends
			// the method silently.
			if (recentFiles != null && recentFiles.size() > 0 && recentMenu != null) {
				
				recentMenu.addSeparator();
				
				JMenu recentItemMenu = new JMenu(Text.translate(Keys.menuTitles[guiLang]));
				Layouts.layoutMenu(recentItemMenu);
				UiTheme.apply(recentItemMenu);
				recentMenu.add(recentItemMenu);

				for (String recentFilePath : recentFiles) {
					
					JMenuItem jMenuItem = recentItemMenu.add(new JMenuItem(recentFilePath));
					
					UiTheme.apply(jMenuItem);
					jMenuItem.addActionListener(actionListener);
				}
				
			}

		} catch (Exception e) {
			
		}
	}
	
}
