/*
 * Watches the camera result file and passes its lines to the dialog's loadPath until one line
 * gives the path field a background. It keeps running only while it is the dialog's current
 * watcher.
 */
package analysis;

import java.io.File;
import java.util.LinkedList;

import app.library.FileWatcher;
import app.library.StringUtil;

final class ResultWatcher extends FileWatcher {
	private QrCameraDialog dialog;
	
	public ResultWatcher(QrCameraDialog dialog, File watchedFile) {
		super(watchedFile);
		this.dialog = dialog;
		this.prepare();
	}

	@Override public final boolean shouldContinue() {
		if (dialog.watcher == this) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override public final void found(File file) {
		readResults(file);
	}

	@Override public final void changed(File file) {
		readResults(file);
	}
	
	private void readResults(File resultFile) {
		try {
			LinkedList<String> results = StringUtil.readList(resultFile);
			// The background is cleared first, so the loop can tell when loadPath has marked a
			// line as found.
			dialog.pathField.setBackground(null);
			for (String result : results) {
				dialog.loadPath(result);
				// only for first match
				if (dialog.pathField.getBackground() != null) {
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
