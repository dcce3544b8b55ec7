package app.library;

import java.awt.event.MouseAdapter;
import javax.swing.JLabel;

public class ImageMouseListener extends MouseAdapter {

	public ImageMouseListener(JLabel p0, ImageSource p1) {
		throw new UnsupportedOperationException();
	}
}
