package app.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public final class SubstringFileFilter extends FileFilter {

	private String[] parts;
	/**
	 * The mode is fixed at 2, so only existing directories are accepted.
	 */
	private byte mode = 2;

	public SubstringFileFilter(String[] parts) {
		this.parts = parts;
		// Lowercases and trims the caller's array in place.
		for (int i = 0; i < this.parts.length; i++)
			parts[i] = parts[i].toLowerCase().trim();
	}

	@Override
	public final boolean accept(File f) {

		if (!f.exists())
			return false;

		// mode 1: files only, mode 2: directories only
		if (mode == 1 && !f.isFile())
			return false;

		if (mode == 2 && !f.isDirectory())
			return false;

		int p;

		String test;
		test = f.getAbsolutePath().toLowerCase().trim();
		// all parts must occur in the path in the given order
		for (String part : parts) {
			if ((p = test.indexOf(part)) < 0)
				return false; // nonmatch
			// Searching continues after each match, so "a","b" matches ".../a/b" but not
			// ".../b/a".
			test = test.substring(p + part.length());
		}
		return true;
	}

	@Override
	public final String getDescription() {
		throw new NullPointerException();
	}
}
