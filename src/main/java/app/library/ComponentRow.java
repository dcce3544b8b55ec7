package app.library;

import app.ui.Row;

public class ComponentRow extends Row {

	public ComponentRow(PropertiesPanel p0, String p1, boolean p2) {
		super(p1, p2);
		throw new UnsupportedOperationException();
	}
}
