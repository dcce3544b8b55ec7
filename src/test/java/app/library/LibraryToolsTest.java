/*
 * Deletes the library list, answers Yes to the prompt through Modals, and checks that
 * ensureLibraryListExists asked about creating the list and left the file in place; the file is
 * removed afterwards.
 */
package app.library;

import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JOptionPane;

import org.junit.Test;

import analysis.Modals;

public class LibraryToolsTest {

	/** Library list: a missing list is made when the user agrees */
	@Test
	public void createsAMissingLibraryList() {
		final File list = new File(LibraryPaths.listFile);
		list.delete();
		final Modals answerer = Modals.answer(Integer.valueOf(JOptionPane.YES_OPTION));
		LibraryTools.ensureLibraryListExists();
		answerer.stop();
		assertTrue(answerer.messages.toString().contains("Do you want to create and open a new list of external libraries?"));
		assertTrue(list.isFile());
		list.delete();
	}
}
