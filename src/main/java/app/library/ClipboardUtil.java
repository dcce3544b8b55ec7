package app.library;

public class ClipboardUtil {

	public ClipboardUtil() {
		throw new UnsupportedOperationException();
	}

	public void copy(String p0, char p1) {
		throw new UnsupportedOperationException();
	}

	public String paste() {
		throw new UnsupportedOperationException();
	}
}
