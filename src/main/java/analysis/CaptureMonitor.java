/*
 * Watches one image file and hands every found or changed version to the owning QrCameraDialog's
 * acceptResult, counting each one it accepts. Watching goes on until the deadline passes.
 */
package analysis;

import java.awt.Color;
import java.io.File;

import javax.swing.JLabel;

import app.library.FileWatcher;

public final class CaptureMonitor extends FileWatcher {
	private QrCameraDialog dialog;
	private JLabel statusLabel;
	
	private long deadline;
	private int maxCount;
	private int timeout;
	private int successCount = 0;
	
	public CaptureMonitor(QrCameraDialog dialog, File watchedFile, int framecount, int timeoutMillis, long timeoutTime, JLabel statusLabel) {
		super(watchedFile);
		this.dialog = dialog;
		this.statusLabel = statusLabel;
		this.maxCount = -1;
		this.timeout  = 60000;
		this.deadline = timeoutTime;
	}
	
	@Override public final boolean shouldContinue() {
		// maxCount is set to -1 in the constructor, so this count limit never ends the run and
		// only the deadline check below does.
		if (this.maxCount > 0 && this.successCount > this.maxCount) {
			return false;
		}
		// deadline is an absolute time in milliseconds; with timeoutTime = t + 60000, this returns
		// false from t + 60001 on.
		if (this.timeout > 0 && this.deadline < System.currentTimeMillis()) {
			return false;
		}
		return true;
	}

	@Override public final void started() {
		statusLabel.setText(null);
		statusLabel.setBackground(Color.BLACK);
	}

	@Override public final void stopped() {
		// Restores the idle camera text that ValueSelector also shows when a camera is picked.
		statusLabel.setText(Resources.text((byte) 12, dialog.resources));
		statusLabel.setBackground(null);
		statusLabel.setIcon(null);
	}

	@Override public final void found(File file) {
		processFile(file);
	}

	@Override public final void changed(File file) {
		processFile(file);
	}
	
	private void processFile(File imageFile) {
		// short pause before the file is handed to the dialog
		try {
			Thread.sleep(10L);
		} catch (InterruptedException e) {
			// An interrupted pause is only printed; the file is still passed on.
			e.printStackTrace();
		}
		if (dialog.acceptResult(imageFile)) {
			this.successCount ++;
		}
	}
}
