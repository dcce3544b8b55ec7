package app.library;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;

/**
 * Copies text to and pastes text from the system clipboard.
 */
public class ClipboardUtil {

	private final Clipboard clipboard;

	public ClipboardUtil() {
		clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
	}

	/**
	 * @param which 's': the system selection where the system has one; any other letter ('n'): the clipboard
	 */
	public void copy(String text, char which) {
		// getSystemSelection is null on systems without a selection, such as Windows. There 's'
		// falls back to the clipboard.
		final Clipboard selection = Toolkit.getDefaultToolkit().getSystemSelection();
		(which == 's' && selection != null ? selection : clipboard).setContents(new StringSelection(text), null);
	}

	/** the clipboard's text; null if it holds none */
	public String paste() {
		try {
			return (String) clipboard.getData(DataFlavor.stringFlavor);
		} catch (Exception e) {
			return null;
		}
	}
}
