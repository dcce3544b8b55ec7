package analysis;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class PathDocumentListener implements DocumentListener {

	public PathDocumentListener(FileDialog p0) {
		throw new UnsupportedOperationException();
	}

	public void insertUpdate(DocumentEvent e) {
		throw new UnsupportedOperationException();
	}

	public void removeUpdate(DocumentEvent e) {
		throw new UnsupportedOperationException();
	}

	public void changedUpdate(DocumentEvent e) {
		throw new UnsupportedOperationException();
	}
}
