/*
 * File chooser filter that always shows directories and accepts regular files whose lower-cased
 * extension equals one of the listed extensions; getDescription lists those extensions followed by
 * "only".
 */
package app.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import app.library.FileUtil;

public final class ExtensionFileFilter extends FileFilter {

	public final String[] extensions;

	public ExtensionFileFilter(String extension) {
		extensions = new String[1];
		extensions[0] = extension;
	}

	public ExtensionFileFilter(String[] extensions) {
		this.extensions = extensions;
	}

	@Override
	public final boolean accept(File f) {

		if (f == null)
			return false;
		if (f.isDirectory())
			return true;

		if (extensions == null)
			return false;
		String l;

		if (f.isFile()) {
			// Only the file's extension is lower-cased, not the listed ones, so a listed entry
			// containing upper case never matches.
			l = FileUtil.extensionOf(f.getPath()).toLowerCase();
			for (String x : extensions)
				if (l.contentEquals(x))
					return true;
			return false;
		}
		return false;
	}

	@Override
	public final String getDescription() {

		StringBuilder sb = new StringBuilder();
		// For {"png", "jpg"} the description is "png jpg only".
		for (String s : extensions) {
			sb.append(s);
			sb.append(" ");
		}
		sb.append("only");

		return sb.toString();
	}

}
