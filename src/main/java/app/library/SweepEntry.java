package app.library;

import javax.swing.JTextField;

/**
 * The element an analysis sweeps.
 */
public class SweepEntry {

	public LibraryComponent component;

	/**
	 * @param element the analysis element, a component of the schematic
	 * @param type the index of the analysis type (the dialog keeps it)
	 * @param valueField the field of the element's value (the dialog keeps it)
	 */
	public SweepEntry(SchematicElement element, int type, JTextField valueField) {
		// The element must be a LibraryComponent. The type and the field are not kept here.
		this.component = (LibraryComponent) element;
	}
}
