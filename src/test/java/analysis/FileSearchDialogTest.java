/*
 * Drives the library chooser with the filters the harmonize window passes. The first check fills a
 * temporary tree, answers the auto search question with yes and waits on the search thread. It
 * expects the folder holding four .lib files to be chosen and the field to turn green. The second
 * closes the question with Escape and expects no thread and an editable field. The last expects a
 * red field for a path that does not exist.
 */
package analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import app.ui.ExtensionFileFilter;
import app.ui.SubstringFileFilter;

/**
 * The library chooser: path colours and the automatic search.
 */
public class FileSearchDialogTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The chooser with the filters that the harmonize window passes. */
	private static FileSearchDialog chooser() {
		// Folder names are filtered by the parts "kicad" and "librar", and files by no extension
		// or ".lib"; both candidate folders below pass the name filter.
		return new FileSearchDialog(new SubstringFileFilter(new String[] { "kicad", "librar" }),
				new ExtensionFileFilter(new String[] { "", ".lib" }));
	}

	@Test(timeout = 30000)
	public void autoSearchTakesTheFolderWithMoreLibraryFiles() throws Exception {
		// library_full gets four .lib files while library_empty holds only an empty sub folder, so
		// the file count alone decides between the two.
		File many = tmp.newFolder("kicad", "library_full");
		tmp.newFolder("kicad", "library_empty", "sub");
		for (String name : new String[] { "one", "two", "three", "four" })
			new File(many, name + ".lib").createNewFile();
		FileSearchDialog dialog = chooser();
		// The search starts from the temporary root, which holds nothing but the kicad tree made
		// above.
		dialog.textField.setText(tmp.getRoot().getAbsolutePath());

		// The answerer runs on a Swing timer and must be started before the click, since the
		// question that the click raises is modal.
		Modals yes = Modals.answer("yes");
		new AutoSearchClickListener(dialog).mouseClicked(null);
		// Joining waits for the background search, so the assertions see its final path and
		// colour; the test timeout bounds the wait.
		dialog.searchThread.join();
		yes.stop();
		assertEquals(many.getAbsolutePath(), dialog.getText());
		assertEquals(Color.green, dialog.textField.getBackground());
	}

	/** The question closed with Escape starts no search and leaves the path to be typed. */
	@Test(timeout = 30000)
	public void autoSearchClosedWithEscapeLeavesThePathEditable() {
		FileSearchDialog dialog = chooser();
		dialog.textField.setText(tmp.getRoot().getAbsolutePath());
		// CLOSED_OPTION is the value an option pane returns when it is closed with Escape or its
		// close button rather than a button.
		Modals escape = Modals.answer(Integer.valueOf(JOptionPane.CLOSED_OPTION));
		new AutoSearchClickListener(dialog).mouseClicked(null);
		escape.stop();
		// No thread is ever created when the question is not confirmed, so the field stays null.
		assertNull(dialog.searchThread);
		assertTrue(dialog.textField.isEditable());
	}

	@Test
	public void missingPathIsRed() {
		FileSearchDialog dialog = chooser();
		dialog.textField.setText(new File(tmp.getRoot(), "missing").getAbsolutePath());
		assertEquals(Color.red, dialog.textField.getBackground());
	}
}
