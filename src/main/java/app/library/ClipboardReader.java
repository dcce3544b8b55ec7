package app.library;

import java.awt.Image;

public class ClipboardReader {

	public ClipboardReader() {
		throw new UnsupportedOperationException();
	}

	public Image read() {
		throw new UnsupportedOperationException();
	}
}
