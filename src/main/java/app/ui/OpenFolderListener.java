/*
 * Opens the given file's absolute path through FileUtil each time the component it listens to is
 * clicked.
 */
package app.ui;

import java.awt.event.MouseEvent;
import java.io.File;

import app.library.ClickAdapter;
import app.library.FileUtil;

public final class OpenFolderListener extends ClickAdapter {

	private File f;

	public OpenFolderListener(final File fd) {
		super();
		f = fd;
	}

	@Override
	public final void mouseClicked(final MouseEvent evt_in) {
		FileUtil.openPath(f.getAbsolutePath());
	}
}
