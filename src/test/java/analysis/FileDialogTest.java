/*
 * Drives the modal FileDialog from inside. Modals.onShown registers a step that runs on the dialog
 * once it is shown, and the step types keys or clicks controls. FileDialog.showDialog blocks until
 * the dialog closes, then returns the chosen file for the assertions. The 20-second timeouts make
 * a dialog that never closes fail the test instead of hanging it.
 */
package analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JLabel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The program's file dialog. */
public class FileDialogTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Sends KEY_PRESSED with CHAR_UNDEFINED to the name field, so only listeners that read the key
	 * code react.
	 */
	static void press(FileDialog dialog, int key) {
		dialog.nameField.dispatchEvent(new KeyEvent(dialog.nameField, KeyEvent.KEY_PRESSED,
				System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	/**
	 * Unlike ComplexValueDialogTest.click, this goes through dispatchEvent, the component's normal
	 * event processing.
	 */
	static void click(Component c) {
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
	}

	@Test(timeout = 20000)
	public void arrowKeysMoveToAFileAndEnterConfirmsIt() throws IOException {
		final File dir = tmp.newFolder();
		new File(dir, "a.txt").createNewFile();
		new File(dir, "b.txt").createNewFile();
		// Registered before showDialog because showDialog blocks until the dialog is closed.
		Modals.onShown(FileDialog.class, new Modals.Step() {
			public void run(Window window) {
				FileDialog dialog = (FileDialog) window;
				press(dialog, KeyEvent.VK_DOWN);
				press(dialog, KeyEvent.VK_DOWN);
				press(dialog, KeyEvent.VK_ENTER);
			}
		});
		File chosen = FileDialog.showDialog(dir.getAbsolutePath(), null, (byte) 2, (byte) 4);
		assertEquals(new File(dir, "b.txt").getAbsolutePath(), chosen.getAbsolutePath());
	}

	@Test(timeout = 20000)
	public void invalidNameInSaveModeKeepsTheDialogOpen() throws IOException {
		final File dir = tmp.newFolder();
		// The step runs inside the modal dialog, so its observations are copied into this array
		// and checked only after showDialog returns.
		final Object[] seen = new Object[2];
		Modals.onShown(FileDialog.class, new Modals.Step() {
			public void run(Window window) {
				FileDialog dialog = (FileDialog) window;
				// A name holding a separator; selecting must keep the dialog open and turn the
				// field red.
				dialog.nameField.setText("a/b");
				click(dialog.selectButton);
				seen[0] = dialog.isShowing();
				seen[1] = dialog.nameField.getBackground();
				// A valid name followed by Enter closes the dialog, which lets showDialog return
				// new.txt.
				dialog.nameField.setText("new.txt");
				press(dialog, KeyEvent.VK_ENTER);
			}
		});
		File chosen = FileDialog.showDialog(dir.getAbsolutePath(), null, (byte) 2, (byte) 1);
		assertTrue((Boolean) seen[0]);
		assertEquals(Color.RED, seen[1]);
		assertEquals(new File(dir, "new.txt").getAbsolutePath(), chosen.getAbsolutePath());
	}

	@Test(timeout = 20000)
	public void doubleClickOpensAFolderThatSelectThenTakes() throws IOException {
		final File folder = tmp.newFolder("sub");
		Modals.onShown(FileDialog.class, new Modals.Step() {
			public void run(Window window) {
				FileDialog dialog = (FileDialog) window;
				// Calls the listener directly with a click count of 2 (a double click), which
				// opens the folder; the select click then takes it as the result.
				new FileLabelListener(dialog, folder, new JLabel()).mouseClicked(new MouseEvent(dialog,
						MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false));
				click(dialog.selectButton);
			}
		});
		assertEquals(folder, FileDialog.showDialog(tmp.getRoot().getAbsolutePath(), null, (byte) 1, (byte) 2));
	}
}
