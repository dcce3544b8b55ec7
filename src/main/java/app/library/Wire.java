package app.library;

public class Wire extends SchematicElement {

	public boolean valid;

	public Schematic schematic;

	public Wire(String p0, LibrarySource p1, LibrarySource p2) {
		super(p0, p1);
		throw new UnsupportedOperationException();
	}

	public char getTypeCode() {
		throw new UnsupportedOperationException();
	}

	public String[] getAliasNames() {
		throw new UnsupportedOperationException();
	}

	public Pin[] ends() {
		throw new UnsupportedOperationException();
	}

	public int rank() {
		throw new UnsupportedOperationException();
	}
}
