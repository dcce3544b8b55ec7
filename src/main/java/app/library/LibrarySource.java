package app.library;

import java.io.File;
import java.util.LinkedList;

public class LibrarySource {

	public String sheetName;

	public File sheetFile;

	public static SchematicFormat sourceFormat;

	public File file;

	public SubCircuit sheet;

	public String cacheLib;

	public LibrarySource(File p0, SubCircuit p1) {
		throw new UnsupportedOperationException();
	}

	public static SchematicFormat format() {
		throw new UnsupportedOperationException();
	}

	public static SchematicFormat getFormat() {
		throw new UnsupportedOperationException();
	}

	public static LinkedList<Schematic> schematics() {
		throw new UnsupportedOperationException();
	}

	public LinkedList<LibraryComponent> getLibraryComponents() {
		throw new UnsupportedOperationException();
	}
}
