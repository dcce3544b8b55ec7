package app.library;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts the files of one name, whatever their extension (e.g. the EAGLE library "rcl" in rcl.lbr).
 */
public class NameFilter extends FileFilter {

	private final String name;

	public NameFilter(String name) {
		this.name = name;
	}

	public boolean accept(File f) {
		// Folders are refused, and case is ignored, so RCL.LBR matches "rcl".
		return f.isFile() && FileUtil.baseName(f.getName()).equalsIgnoreCase(name);
	}

	public String getDescription() {
		return name;
	}
}
