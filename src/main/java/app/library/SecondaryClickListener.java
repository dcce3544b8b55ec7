package app.library;

import java.awt.event.MouseAdapter;

public class SecondaryClickListener extends MouseAdapter {

	public SecondaryClickListener(PropertiesPanel p0) {
		throw new UnsupportedOperationException();
	}
}
