package app.library;

import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import org.junit.Test;

public class LibraryToolsTest {

	/** issue 9, Library list: a missing list is made when the user agrees */
	@Test
	public void createsAMissingLibraryList() {
		final File list = new File(LibraryPaths.listFile);
		list.delete();
		final StringBuilder messages = new StringBuilder();
		final Timer answerer = new Timer(100, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
						final JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
						messages.append(pane.getMessage()).append("\n");
						pane.setValue(Integer.valueOf(JOptionPane.YES_OPTION));
					}
			}
		});
		answerer.start();
		LibraryTools.ensureLibraryListExists();
		answerer.stop();
		assertTrue(messages.toString().contains("Do you want to create and open a new list of external libraries?"));
		assertTrue(list.isFile());
		list.delete();
	}
}
