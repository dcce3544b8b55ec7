package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ColorOkListener implements ActionListener {

	public ColorOkListener(ColorChooserDialog p0, byte p1) {
		throw new UnsupportedOperationException();
	}

	public void actionPerformed(ActionEvent e) {
		throw new UnsupportedOperationException();
	}
}
