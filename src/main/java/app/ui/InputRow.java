package app.ui;

import javax.swing.JComponent;

public class InputRow extends JComponent {

	public InputRow(String p0, String p1, byte p2) {
		throw new UnsupportedOperationException();
	}
}
