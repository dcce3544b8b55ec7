/*
 * Puts a MonoTextField in a frame and drives its right-click menu. choose shows the frame on first
 * use, dispatches a button-3 click flagged as a popup trigger, takes the open popup from
 * MenuSelectionManager, clicks the item with the given label and hides the menu. The tests read
 * the system clipboard back to check copy, cut and paste, and check that pasting an empty string
 * leaves the text unchanged. They need a display and overwrite the system clipboard.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;

import org.junit.After;
import org.junit.Test;

/**
 * The pop-up menu of an editable text field with the system clipboard.
 */
public class TextPopupTest {

	private final JFrame frame = new JFrame();
	private final MonoTextField field = new MonoTextField("hello world", true);

	@After
	public void close() {
		frame.dispose();
	}

	/** Opens the menu with a right click and chooses the item. */
	private void choose(String item) {
		if (!frame.isShowing()) {
			frame.add(field);
			frame.pack();
			frame.setVisible(true);
		}
		// The true argument marks the click as a popup trigger.
		field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, true, MouseEvent.BUTTON3));
		// The first element of the selected path is the popup that has just opened.
		JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
		for (int i = 0; i < menu.getComponentCount(); i++)
			if (item.equals(((JMenuItem) menu.getComponent(i)).getText()))
				((JMenuItem) menu.getComponent(i)).doClick();
		menu.setVisible(false);
	}

	private static String clipboard() throws Exception {
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}

	@Test
	public void copyCutAndPaste() throws Exception {
		// Indices 6 to 11 select "world".
		field.select(6, 11);
		choose("copy");
		assertEquals("world", clipboard());

		field.select(0, 6);
		choose("cut");
		assertEquals("world", field.getText());
		assertEquals("hello ", clipboard());

		// Caret 5 sits after "world", so pasting "hello " there gives "worldhello ".
		field.setCaretPosition(5);
		choose("paste");
		assertEquals("worldhello ", field.getText());
	}

	@Test
	public void pasteWithAnEmptyClipboardKeepsTheText() throws Exception {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(""), null);
		choose("paste");
		assertEquals("hello world", field.getText());
	}
}
