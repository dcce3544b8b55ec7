package app.library;

import java.io.File;

public class Pin {

	public String name;

	public String netName;

	public SchematicElement owner;

	public SchematicElement element;

	public Schematic net;

	public Pin(String p0, File p1, SchematicElement p2, String p3, String p4) {
		throw new UnsupportedOperationException();
	}

	public String getName() {
		throw new UnsupportedOperationException();
	}

	public String getNetName() {
		throw new UnsupportedOperationException();
	}

	public void update() {
		throw new UnsupportedOperationException();
	}
}
