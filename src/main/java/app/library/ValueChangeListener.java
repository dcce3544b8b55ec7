package app.library;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ValueChangeListener implements ChangeListener {

	public ValueChangeListener(SpiceElement p0) {
		throw new UnsupportedOperationException();
	}

	public void stateChanged(ChangeEvent e) {
		throw new UnsupportedOperationException();
	}
}
