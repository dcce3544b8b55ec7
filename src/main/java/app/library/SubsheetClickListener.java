package app.library;

import java.awt.event.MouseAdapter;

public class SubsheetClickListener extends MouseAdapter {

	public SubsheetClickListener(PropertiesPanel p0) {
		throw new UnsupportedOperationException();
	}
}
