package app.ui;

import java.awt.event.MouseAdapter;

public class EditModeListener extends MouseAdapter {

	public EditModeListener(boolean p0, MonoTextField p1) {
		throw new UnsupportedOperationException();
	}
}
