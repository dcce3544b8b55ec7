package app.library;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;

/**
 * Reads an image from the system clipboard.
 */
public class ClipboardReader {

	private final Clipboard clipboard;

	public ClipboardReader() {
		clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
	}

	/** the clipboard's image; null if it holds none */
	public Image read() {
		try {
			return (Image) clipboard.getData(DataFlavor.imageFlavor);
		} catch (Exception e) {
			return null;
		}
	}
}
