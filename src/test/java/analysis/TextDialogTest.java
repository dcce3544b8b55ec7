/*
 * Saves a text dialog's text through the file dialog into a temporary folder set as
 * Settings.directory, with an onShown step naming the file. A second save to the same name,
 * confirmed with yes, is expected to append, so the file reads "first\nsecond". Another test edits
 * an EditableTextDialog, closes it with a window-closing event and answers yes. It expects the
 * edit to be copied back to the source area and the dialog to be disposed.
 */
package analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import app.library.Settings;
import app.library.StringUtil;

/**
 * Saving the text of a text dialog, and copying an edited text back to its source.
 */
public class TextDialogTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Captured when the test instance is built, before any test changes it, and put back after
	 * each test.
	 */
	private final String directory = Settings.directory;

	@After
	public void restoreDirectory() {
		Settings.directory = directory;
	}

	/** Clicks save and names the file in the file dialog. */
	private static void save(TextDialog text, final String name) {
		// onShown acts once, so each call of save registers its own step for its own file dialog.
		Modals.onShown(FileDialog.class, new Modals.Step() {
			public void run(Window window) {
				((FileDialog) window).nameField.setText(name);
				FileDialogTest.click(((FileDialog) window).selectButton);
			}
		});
		new TextDialogClickListener(text).mouseClicked(
				new MouseEvent(text.saveButton, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
	}

	@Test(timeout = 30000)
	public void saveWritesANewFileAndAppendsToItWhenItExists() throws Exception {
		Settings.directory = tmp.getRoot().getAbsolutePath();
		save(new TextDialog("first", null, (byte) 1), "notes.alib");
		// Only the second save finds notes.alib existing and asks, so the yes answerer is needed
		// for it alone.
		Modals yes = Modals.answer(JOptionPane.YES_OPTION);
		save(new TextDialog("second", null, (byte) 1), "notes.alib");
		yes.stop();
		assertEquals("first\nsecond", StringUtil.readFile(new File(tmp.getRoot(), "notes.alib")));
	}

	@Test(timeout = 20000)
	public void closingAfterAnEditWithYesUpdatesTheSourceArea() {
		JTextArea source = new JTextArea("old");
		EditableTextDialog dialog = new EditableTextDialog(source);
		dialog.textArea.setText("new");
		Modals yes = Modals.answer(JOptionPane.YES_OPTION);
		// Dispatching WINDOW_CLOSING runs the dialog's close handling, as the title bar close
		// button would.
		dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		yes.stop();
		assertEquals("new", source.getText());
		assertFalse(dialog.isDisplayable());
	}
}
