/*
 * Opens a recent file when its menu item fires, reading the path from the action command. If the
 * path is not an existing regular file, it shows the translated open-error text together with the
 * absolute path.
 */
package app.library;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import app.common.Keys;
import app.common.Text;
import app.ui.MessageBox;

final class RecentFileActionListener implements ActionListener {

	@Override
	public final void actionPerformed(ActionEvent evt) {
		
		String actionCommand = evt.getActionCommand();
		
		// check, if the File still exists
		File recentFile;
		if ((recentFile = new File(actionCommand)).isFile()) {
			
			// open the recent file:
			AppState.openFile(recentFile);
			
		} else {
		
			byte guiLang = Settings.languageIndex(Options.guiLang);
		
			MessageBox.show(Text.translate(Keys.openErrors[guiLang]) + "\n" + recentFile.getAbsolutePath(),
					Text.translate(Keys.openErrors[guiLang]));
		}
	}
}
