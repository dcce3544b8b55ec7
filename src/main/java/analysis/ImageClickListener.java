/*
 * Reacts to clicks on the QR dialog's action label, whose caption picks the mode. In paste mode it
 * saves the clipboard image as a time-stamped PNG in the app folder. It then runs the helper's
 * QRimgfile2txtfile step through runCommand, which waits for the result, and loads each decoded
 * line as a path. In camera mode it deletes old output files and starts CAMthread2QRtxt on a
 * CommandThread. It then starts a CaptureMonitor on the image file and a ResultWatcher on the
 * result file, which react to what the helper writes.
 */
package analysis;

import java.awt.Image;
import java.awt.event.MouseEvent;
import java.io.File;

import app.library.ClickAdapter;
import app.library.ClipboardReader;
import app.library.FileUtil;
import app.library.StringUtil;

// handles clicks on the action label of QrCameraDialog
final class ImageClickListener extends ClickAdapter {
	private QrCameraDialog owner;
	
	ImageClickListener(QrCameraDialog dialog) {
		super();
		this.owner = dialog;
	}
	
	// the user clicked on the action label
	@Override public final void mouseClicked(MouseEvent mouse) {
		super.mouseClicked(mouse);
		if (mouse.getComponent() == owner.actionLabel) {
			String caption = owner.actionLabel.getText();
			// paste mode --> look in clipboard
			if (caption.contentEquals(Resources.text((byte) 11, owner.resources))) {
				Image clipboardImage;
				// When read returns null, the click does nothing.
				if ((clipboardImage = new ClipboardReader().read()) != null) {
					// ok, display on screen
					owner.showImage(clipboardImage);
					// The image and result files share one time-stamped base name, for example
					// clipboard12345.png and clipboard12345.txt.
					String baseName = "clipboard" + System.currentTimeMillis();
					File workplaceImageFile;
					if (FileUtil.saveImage(clipboardImage, workplaceImageFile = FileUtil.appFile(baseName + ".png"), "png")) {
						File workplaceResultFile = FileUtil.appFile(baseName + ".txt");
						
						String quoteImagePath = StringUtil.quote(workplaceImageFile.getAbsolutePath());
						String quoteResultPath = StringUtil.quote(workplaceResultFile.getAbsolutePath());
						
						String command = owner.commandPrefix + " QRimgfile2txtfile " + quoteImagePath + " " + quoteResultPath;
						String[] results;
						if ((results = owner.runCommand(command, workplaceResultFile)) != null) {
							// even if we have multiple entries -> choose last-most valid file
							for (String result : results) {
								owner.loadPath(result);
							}
						} else {
							// runCommand returns null on failure and has already shown its own
							// error, which this message then replaces.
							owner.showError("missingFile:" + workplaceResultFile.getAbsolutePath());
						}
					} else {
						owner.showError("missingFile:" + workplaceImageFile.getAbsolutePath());
					}
				}
			} else if (caption.contentEquals(Resources.text((byte) 10, owner.resources))) {
				int camIndex = owner.cameraIndex;
				
				File workplaceImageFile;
				String quoteImageFile = StringUtil.quote((workplaceImageFile = FileUtil.appFile("camera" + camIndex + ".png")).getAbsolutePath());
				
				// Old outputs for this camera are deleted first, so a leftover file cannot be
				// taken as a result of this run.
				if (workplaceImageFile.exists()) {
					workplaceImageFile.delete();
				}
				
				String sizeStr = (String) owner.sizeBox.getSelectedItem();
				// Any entry that is not WIDTHxHEIGHT, including the first entry "default size", is
				// sent as the literal text null.
				if (sizeStr.matches("[0-9]+x[0-9]+") == false) {
					sizeStr = "null";
				}
				File resultFile;
				String quoteResultFile = StringUtil.quote((resultFile = FileUtil.appFile("camera" + camIndex + "Result.txt")).getAbsolutePath());
				if (resultFile.exists()) {
					resultFile.delete();
				}
				String cmd = owner.commandPrefix + " CAMthread2QRtxt " + camIndex + " png " + quoteImageFile + " " + sizeStr + " " + quoteResultFile + " 60000" + " 200" + " -1" + " ";
				// launch command
				new CommandThread(cmd).start();
				// 60 s timeout
				long timeoutTime = System.currentTimeMillis() + 60000L;
				new CaptureMonitor(owner, workplaceImageFile, -1, 60000, timeoutTime, owner.statusLabel).start();
				// Replacing owner.watcher ends any earlier ResultWatcher, because its
				// shouldContinue checks that it is still the dialog's current watcher.
				owner.watcher = new ResultWatcher(owner, resultFile);
				owner.watcher.start();
			}
		}
	}
}
