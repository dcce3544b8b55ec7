/*
 * Background thread that prefills the panel's source path once, preferring the saved config file
 * over the KiCad setting.
 */
package analysis;

import app.library.FileUtil;
import app.library.Paths;
import app.library.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;

final class SymbolDirLoader extends Thread {
	private HarmonizePanel panel;

	SymbolDirLoader(final HarmonizePanel panel) {
		super();
		this.panel = panel;
	}

	// Prefills an empty source path from the saved config file or the KiCad setting
	@Override
	public final void run() {
		String found = null;
		try {
			final String saved = StringUtil.readFile(new File(Paths.resolve(Paths.CONFIG_FILE)));
			if (!StringUtil.isEmpty(saved)) {
				found = saved;
			}
		}
		catch (FileNotFoundException ex) {}
		String setting;
		// The KiCad setting is looked up only when the config file was missing or empty.
		if (found == null && !StringUtil.isEmpty(setting = FileUtil.findSettingValue("KICAD_SYMBOL_DIR="))) {
			found = setting;
		}
		// The field is written only if it is still empty, so a path the user typed in the meantime
		// is kept.
		if (found != null && StringUtil.isEmpty(this.panel.sourcePath.getPath())) {
			this.panel.sourcePath.setPath(found);
		}
	}
}
