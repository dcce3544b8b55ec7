/*
 * Models a sub-circuit sheet whose schematic is stored in its own file. The constructor resolves
 * that file with findSheetFile and loads it as a new LibrarySource tied to this element.
 * Construction fails with an IllegalArgumentException, after a message box, when no file name is
 * found or the file does not exist. Several candidate names only raise a warning, and the first
 * one is kept.
 */
package app.library;

import java.io.File;

import javax.swing.JOptionPane;

import app.ui.MessageBox;

/**
 * A sub-circuit sheet element whose schematic is loaded from a separate file.
 */
public final class SubCircuit extends SchematicElement {

	final LibrarySource subCircuitData;

	public SubCircuit(String name, LibrarySource source) {
		super(name, source);

		this.subCircuitData = new LibrarySource(findSheetFile(), this);
	}

	@Override
	public final char getTypeCode() {
		return 's';
	}

	@Override
	public final String[] getAliasNames() {
		return null;
	}

	private File findSheetFile() {
		String fileDescriptor = null;

		// A non-null description that passes the suffix test is used directly as the file name.
		// Otherwise the aliases are searched: the first one that passes is kept, and each further
		// one only triggers the ambiguity warning.
		if (this.description == null
				|| !this.description.toLowerCase().endsWith("")) {
			for (String current : aliases) {
				if (current == null)
					continue;

				// Only the test value is cleaned and lowercased; the stored name is just trimmed
				// and keeps its case.
				if (StringUtil.clean(current.trim().toLowerCase())
						.trim().endsWith("")) {
					if (fileDescriptor == null)
						fileDescriptor = current.trim();
					else {
						MessageBox
								.show(
										"there are at least two possible names for the sch-file of "
												+ this.name
												+ ":"
												+ "\n  1: "
												+ fileDescriptor
												+ "\n  2: "
												+ current
												+ "\nSo the name of the sch file is not unique, the "  + Logs.appName()
												+ " doesn't know which one to use",
										"Ambiguous list of schematic files for sheet " + this.name,
										JOptionPane.WARNING_MESSAGE,
										new File(Paths.path(true) + "subsheet.html"));
					}
				}
			}
		} else {
			fileDescriptor = this.description;
		}
		if (fileDescriptor == null) {
			MessageBox
					.show(
							"there is no description of a file for the sheet named \""
									+ this.name + "\"\n",
							"Missing file description for sub-circuit sheet",
							JOptionPane.ERROR_MESSAGE);
			throw new IllegalArgumentException();
		}

		String filePath = "";
		try {
			// The sheet file name is resolved relative to the directory of this element's source
			// file.
			filePath = this.getSource().file.getParent() + FileUtil.separator
					+ fileDescriptor;
		} catch (Exception e) {
			MessageBox.show(new byte[] {}, 
					new byte[] {},
					0, this.getSource().file.getParentFile());
			// Rethrown after the message, so the constructor fails too.
			throw e;
		}

		File sheetFile = new File(filePath);
		// isFile is false for directories as well as missing paths, and both abort with the
		// message.
		if (!sheetFile.isFile()) {
			MessageBox
					.show(
							"The sub-circuit sheet named \"" + this.name + "\" relies on a file the following path:\n" + filePath
									+ "\nBut that a file on does not exist, so the sub-circuit can not be created:\n",
							"File for subsheet does not exist",
							JOptionPane.ERROR_MESSAGE,
							new File(Paths.path(true) + "subsheet.html"));
			throw new IllegalArgumentException();
		}
		return sheetFile;
	}
}
