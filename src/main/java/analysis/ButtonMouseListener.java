package analysis;

import java.awt.event.MouseAdapter;

public class ButtonMouseListener extends MouseAdapter {

	public ButtonMouseListener(FileDialog p0) {
		throw new UnsupportedOperationException();
	}
}
