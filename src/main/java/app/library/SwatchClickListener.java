package app.library;

import java.awt.event.MouseAdapter;

public class SwatchClickListener extends MouseAdapter {

	public SwatchClickListener(PropertiesPanel p0) {
		throw new UnsupportedOperationException();
	}
}
