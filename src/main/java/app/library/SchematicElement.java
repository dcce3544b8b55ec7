package app.library;

import java.awt.Point;
import java.util.LinkedList;

public abstract class SchematicElement extends analysis.Element {

	public String description;

	public String[] aliases;

	public LibrarySource origin;

	public String netName;

	public LinkedList<Shape> drawings;

	public int orientation;

	public Point position;

	public boolean mirrorX;

	public int eeschemaUnitN;

	public int eeschemaUnitMm;

	public String individual;

	public String value;

	public SchematicElement(String p0, LibrarySource p1) {
		throw new UnsupportedOperationException();
	}

	protected abstract String[] getAliasNames();

	public boolean isEnabled() {
		throw new UnsupportedOperationException();
	}

	public Pin[] getParts() {
		throw new UnsupportedOperationException();
	}

	public LibrarySource getSource() {
		throw new UnsupportedOperationException();
	}

	public String getText() {
		throw new UnsupportedOperationException();
	}

	public String getModel() {
		throw new UnsupportedOperationException();
	}

	public int getRotation() {
		throw new UnsupportedOperationException();
	}

	public String[] getKeys() {
		throw new UnsupportedOperationException();
	}

	public String[] getValues() {
		throw new UnsupportedOperationException();
	}

	public void parseAttribute(String p0, String p1, String p2) {
		throw new UnsupportedOperationException();
	}

	public int parseOrientation(String p0, String p1) {
		throw new UnsupportedOperationException();
	}
}
