/*
 * File dialog that opens at the path resolveDirectory gives for code 2, then points itself at the
 * text of its path field: an existing file is preselected, an existing directory is shown, and any
 * other non-null text falls back to the working directory. resolveDirectory maps a small code to a
 * start path, preferring a cached entry in defaultDirs over the setting.
 */
package app.ui;

import java.io.File;

import analysis.FileDialog;
import app.library.PathOption;
import app.library.Settings;
import app.library.StringUtil;

public final class DirectoryFileChooser extends FileDialog {

	public DirectoryFileChooser() {
		super(resolveDirectory((byte) 2), null, (byte) 2, (byte) 5);

		// start path, might be file or directory
		String pathCur;
		if ((pathCur = pathField.getText()) != null) {
			File curFile;
			if ((curFile = new File(pathCur)).isFile()) {

				setSelectedFile(curFile);
				return;
			}
			if (curFile.isDirectory()) {
				setDirectory(curFile);
				return;
			}

			setDirectory(new File(System.getProperty("user.dir")));
			return;
		}
	}

	private static final String[] defaultDirs = new String[4];

	/**
	 * 0: none, 1: user home, 2 to 5: configured directories
	 */
	public static String resolveDirectory(byte dt) {

		String path = null;
		if (dt == 1)
			path = System.getProperty("user.home");
		else if (dt == 0)
			path = null;
		else {
			byte slot;
			// Codes 2 to 5 map to slots 0 to 3 of defaultDirs; e.g. code 4 reads slot 2 and, when
			// that is null, falls back to the expanded VIDEO_DIR setting.
			slot = (byte) (dt - 2);

			if (defaultDirs[slot] != null)
				path = defaultDirs[slot];
			else if (dt == 2)
				path = StringUtil.expandPath(Settings.get(PathOption.DEFAULT_DIR), false);
			else if (dt == 3)
				path = StringUtil.expandPath(Settings.get(PathOption.CIRCUIT_DIR), false);
			else if (dt == 4)
				path = StringUtil.expandPath(Settings.get(PathOption.VIDEO_DIR), false);
			else if (dt == 5)
				path = StringUtil.expandPath(Settings.get(PathOption.IMAGE_DIR), false);
			else
				throw new IllegalArgumentException("not allowed dt=" + dt);
		}
		return path;
	}
}
