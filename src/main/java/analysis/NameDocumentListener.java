package analysis;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class NameDocumentListener implements DocumentListener {

	public NameDocumentListener(FileDialog p0) {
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
