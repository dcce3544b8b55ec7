/*
 * A choice panel of image sources for QrCameraDialog; picking an item reconfigures the dialog. The
 * clipboard item hides the size box and puts the action label in paste mode. A camera item parses
 * its index from the caption and asks the helper's CAMdetail step for that camera's details. It
 * then fills the size box with each distinct width-by-height pair reported.
 */
package analysis;

import java.io.File;

import app.library.FileUtil;
import app.library.StringUtil;
import app.ui.ChoicePanel;
import app.ui.Layouts;
import app.ui.SelectableLabel;

/*
 * selector for the image source (file or camera) of QrCameraDialog
 */
final class ValueSelector extends ChoicePanel {
	private QrCameraDialog owner;
	
	public ValueSelector(QrCameraDialog dialog, String[] cameraNames, int defaultChoice) {
		super(cameraNames, null, defaultChoice, 'V');
		this.owner = dialog;
		select(defaultChoice);
	}
	
	@Override public final void select(int index) {
		super.select(index);
		// ChoicePanel's constructor selects before the owner is set; the constructor selects again
		if (owner == null) {
			return;
		}
		SelectableLabel clicked = super.items[this.selectedIndex];
		String caption = clicked.getText();
		
		// reset
		owner.statusLabel.setIcon(null);
		
		// Captions are matched by resource prefix: text 7 marks the clipboard entry, and text 8
		// followed by an index marks a camera.
		if (caption.startsWith(Resources.text((byte) 7, owner.resources))) {
			// disable custom size
			owner.cameraIndex = -1;
			owner.sizeBox.setVisible(false);
			owner.actionLabel.setText(Resources.text((byte) 11, owner.resources));
			Layouts.hide(owner.actionLabel);
			owner.statusLabel.setText(Resources.text((byte) 13, owner.resources));
			return;
		}
		
		if (caption.startsWith(Resources.text((byte) 8, owner.resources))) {
			owner.cameraIndex = Integer.parseInt(
				StringUtil.afterDelimiter(":", StringUtil.removePrefix(Resources.text((byte) 8, owner.resources), caption, false), false)
				.trim()
			);
			owner.statusLabel.setText(Resources.text((byte) 12, owner.resources));
			// detect available sizes; those of an earlier camera are removed first
			while (owner.sizeBox.getItemCount() > 1)
				owner.sizeBox.removeItemAt(1);
			File detailFile;
			if ((detailFile = FileUtil.appFile("camDetail.txt")).exists()) {
				detailFile.delete();
			}
			String detailPath = detailFile.getAbsolutePath();
			String quoteDetailPath = StringUtil.quote(detailPath);
			String[] detailLines = owner.runCommand(owner.commandPrefix + " CAMdetail " + owner.cameraIndex + " " + quoteDetailPath, detailFile);
			owner.actionLabel.setText(Resources.text((byte) 10, owner.resources));
			Layouts.normal(owner.actionLabel);
			if (detailLines != null) {
				for (String line : detailLines) {
					try {
						// Lines are lower-cased and split on whitespace, brackets and commas; for
						// example "ViewSize[width=640, height=480]" gives the chunks viewsize,
						// width=640 and height=480, and so the size 640x480.
						String[] chunks = (line = line.trim().toLowerCase()).split("[\\s\\[\\]\\,]+");
						if (line.contains("viewsize") && line.contains("width") && line.contains("height")) {
							int width = -1, height = -1;
							for (String chunk : chunks) {
								String[] dim = chunk.split("=");
								if (dim.length == 2) {
									if (dim[0].contains("height")) {
										height = Integer.parseInt(dim[1]);
									} else if (dim[0].contains("width")) {
										width = Integer.parseInt(dim[1]);
									}
								}
								// A size is taken as soon as both dimensions are positive, so only
								// the first pair in a line counts, and a size already in the box
								// is not added again.
								if (width > 0 && height > 0) {
									String resStr = width + "x" + height;
									boolean append = true;
									for (int i = 0; i < owner.sizeBox.getItemCount(); i++) {
										if (((String) owner.sizeBox.getItemAt(i)).contentEquals(resStr)) {
											append = false;
											break;
										}
									}
									if (append) {
										owner.sizeBox.addItem(resStr);
									}
									break;
								}
							}
						}
					} catch (IndexOutOfBoundsException | NumberFormatException e) {}
				}
			}
			// This goes back to "default size", which the click listener sends as null.
			owner.sizeBox.setSelectedIndex(0);
			// enable size selection
			owner.sizeBox.setVisible(true);
		}
	}
}
