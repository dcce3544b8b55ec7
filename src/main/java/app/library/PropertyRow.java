package app.library;

import app.ui.Row;

public class PropertyRow extends Row {

	public PropertyRow(String p0, boolean p1, SpiceElement p2, int p3) {
		super(p0, p1);
		throw new UnsupportedOperationException();
	}
}
