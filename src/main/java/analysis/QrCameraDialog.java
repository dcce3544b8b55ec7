package analysis;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedList;

import javax.swing.JComboBox;
import javax.swing.SpringLayout;

import app.library.AppState;
import app.library.CommandRunner;
import app.library.FileUtil;
import app.library.Key;
import app.library.Settings;
import app.library.StringUtil;
import app.ui.HoverLabel;
import app.ui.Layouts;
import app.ui.MonoTextField;
import app.ui.OptionDialog;

/**
 * Dialog that reads a QR code either from a clipboard image or from a camera, then opens the file
 * path the code names. If helperProgram is missing, construction stops early and actionLabel stays
 * null, so the listener, selector and size box are never laid out.
 */
public final class QrCameraDialog extends BaseDialog {
	private ValueSelector valueSelector;
	private ImageClickListener clickListener;
	
	final HoverLabel actionLabel;
	final JComboBox sizeBox = new JComboBox();
	
	int cameraIndex;
	ResultWatcher watcher = null;
	
	public QrCameraDialog() {
		super(500);
		if (this.helperProgram == null || this.helperProgram.isFile() == false) {
			actionLabel = null;
			return;
		}
		clickListener = new ImageClickListener(this);
		
		actionLabel = new HoverLabel("");
		actionLabel.setPreferredSize(previewSize);
		actionLabel.addMouseListener(clickListener);
		
		pathField = new MonoTextField(" ");
		LayoutHelper.attach(pathField, actionLabel, contentPane, layout);
		LayoutHelper.constrain(pathField, contentPane, layout, 2);
		layout.putConstraint(SpringLayout.NORTH, statusLabel, 2, SpringLayout.SOUTH, pathField);
		
		File camListFile;
		// Any old camList.txt is removed first, so the wait in runCommand only ends once the
		// command has written a new list.
		if ((camListFile = FileUtil.appFile("camList.txt")).exists()) {
			camListFile.delete();
		}
		String camListPath = camListFile.getAbsolutePath();
		String quoteCamListPath = StringUtil.quote(camListPath);
		// runCommand shows the error and returns null on failure; the list is then empty, so only
		// the clipboard entry is offered.
		String[] camListLines = this.runCommand(this.commandPrefix + " CAMlist " + quoteCamListPath, camListFile);
		if (camListLines == null)
			camListLines = new String[1];
		
		// The arrays are sized by line count and indexed by camera number, so a listed camera
		// number at or past the line count is dropped by the catch below.
		String[] camNames = new String[camListLines.length];
		String[] tabIds = new String[camListLines.length];
		// Starts at 1, which skips the first line of the list output.
		for (int i = 1; i < camListLines.length; i++) {
			// Columns are split on exactly three spaces; a line without that gap or with a
			// non-numeric first column is skipped silently.
			String[] chunks = camListLines[i].split("   ");
			try {
				int camIndex = Integer.parseInt(chunks[0].trim());
				camNames[camIndex] = chunks[1].trim();
				tabIds[camIndex] = Resources.text((byte) 8, resources) + " " + camIndex;
			} catch (NumberFormatException | IndexOutOfBoundsException e) {}
		}
		// The first unused slot becomes the clipboard entry and the default choice. It stays -1
		// only when every slot holds a camera.
		int primaryIndex = -1;
		for (int i = 0; i < camNames.length; i++) {
			if (camNames[i] == null) {
				tabIds[i] = Resources.text((byte) 7, resources);
				camNames[i] = Resources.text((byte) 9, resources);
				primaryIndex = i;
				// Only one slot becomes the clipboard entry; any later empty slots keep null names
				// and captions.
				break;
			}
		}
		this.valueSelector = new ValueSelector(this, tabIds, primaryIndex);
		for (int i = 0; i < valueSelector.items.length; i++) {
			valueSelector.items[i].setToolTipText(camNames[i]);
			if (i == primaryIndex) {
				Layouts.highlight(valueSelector.items[i]);
			} else {
				Layouts.normal(valueSelector.items[i]);
			}
		}
		LayoutHelper.attach(valueSelector, headerLabel, contentPane, layout);
		LayoutHelper.constrain(valueSelector, contentPane, layout, 2);
		LayoutHelper.attach(actionLabel, valueSelector, contentPane, layout);
		sizeBox.addItem("default size");
		LayoutHelper.constrain(sizeBox, actionLabel, contentPane, layout);
		LayoutHelper.attach(sizeBox, actionLabel, layout);
	}
	
	// runs the command and waits up to 10 s for the result file to appear
	final String[] runCommand(String cmd, File resultFile) {
		boolean exists = resultFile.exists();
		String first = CommandRunner.run(cmd);
		long start = System.currentTimeMillis();
		long elapsed = 0L;
		// Polls every millisecond and gives up after about 10 s; there is no error at that point,
		// because the checks below report the missing file.
		while (elapsed <= 10000L) {
			try {
				Thread.sleep(1L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			elapsed = System.currentTimeMillis() - start;
			if (resultFile.exists()) {
				break;
			}
		}
		// Short extra pause after the file appears, before it is read.
		try {
			Thread.sleep(10L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (first.startsWith(CommandRunner.successPrefix()) == false) {
			showError("Error on cmd=" + cmd + "\n\n" + first);
			return null;
		}
		if (resultFile.exists() == false) {
			showError("missing file " + resultFile.getAbsolutePath());
			return null;
		}
		String[] result = null;
		try {
			result = StringUtil.readLines(resultFile);
			if (exists == false) {
				resultFile.delete();
			}
		} catch (FileNotFoundException e) {}
		return result;
	}
	
	void showError(String error) {
		statusLabel.setIcon(null);
		statusLabel.setText(error);
		statusLabel.setBackground(Color.RED);
	}
	
	final void loadPath(String loadFile) {
		loadFile = loadFile.trim();
		pathField.setText(loadFile);
		
		// make sure that this is a known valid file
		File f;
		if ((f = new File(loadFile)).exists() == false) {
			loadFile = StringUtil.normalize(loadFile);
			f = new File(loadFile);
		}
		if (f.exists()) {
			// Green means the path was found as given or normalized; yellow means only a same-name
			// match was found under the root.
			pathField.setBackground(Color.green);
		} else {
			LinkedList<File> files;
			if ((files = FileUtil.listFiles((byte) 2, new File(FileUtil.rootDir))) != null) {
				for (File file : files) {
					if (file.getName().contentEquals(f.getName())) {
						f = file;
						pathField.setBackground(Color.yellow);
						break;
					}
				}
			}
		}
		// do not attempt to load non-existing files
		/*
		 * set this as the chosen file for further processing
		 */
		if (f != null && f.exists()) {
			pathField.setText(loadFile);
			// if we are set to load directly
			if (Settings.get(Key.QR_AUTO_LOAD_MODE) > 0) {
				String message = Resources.text((byte) 14, resources) + f.getAbsolutePath();
				String title = Resources.text((byte) 15, resources);
				// Mode 1 asks first, and only choice 0 opens the file. Mode 2 or higher opens it
				// without asking.
				if (Settings.get(Key.QR_AUTO_LOAD_MODE) >= 2 || OptionDialog.showChoice(message, title) == 0) {
					AppState.open(f);
					dispose();
				}
			}
		}
	}
}
