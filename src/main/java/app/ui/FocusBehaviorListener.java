package app.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import javax.swing.JComponent;

public class FocusBehaviorListener implements FocusListener {

	public FocusBehaviorListener(boolean p0, JComponent p1) {
		throw new UnsupportedOperationException();
	}

	public void focusGained(FocusEvent p0) {
		throw new UnsupportedOperationException();
	}

	public void focusLost(FocusEvent p0) {
		throw new UnsupportedOperationException();
	}
}
