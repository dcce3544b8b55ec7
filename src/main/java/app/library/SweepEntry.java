package app.library;

import javax.swing.JTextField;

public class SweepEntry {

	public LibraryComponent component;

	public SweepEntry(SchematicElement p0, int p1, JTextField p2) {
		throw new UnsupportedOperationException();
	}
}
