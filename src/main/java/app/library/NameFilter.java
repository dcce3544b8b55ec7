package app.library;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class NameFilter extends FileFilter {

	public NameFilter(String p0) {
		throw new UnsupportedOperationException();
	}

	public boolean accept(File f) {
		throw new UnsupportedOperationException();
	}

	public String getDescription() {
		throw new UnsupportedOperationException();
	}
}
