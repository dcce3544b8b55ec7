package app.library;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on "view subsheet" makes the schematic of the selected sub-sheet the one shown.
 */
public class SubsheetClickListener extends MouseAdapter {

	private final PropertiesPanel panel;

	/**
	 * @param panel the panel that shows the sub-sheet
	 */
	public SubsheetClickListener(PropertiesPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// The selected element must be a SubCircuit, otherwise a ClassCastException is thrown.
		App.setCurrent(((SubCircuit) panel.selected).subCircuitData);
	}
}
