package app.library;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import analysis.EditCurvesDialog;

/**
 * A click on the curve button of a wire adds the voltage curve of its net to the curves of its
 * schematic and opens the curves dialog.
 */
public class SecondaryClickListener extends MouseAdapter {

	private final PropertiesPanel panel;

	/**
	 * @param panel the panel that shows the wire
	 */
	public SecondaryClickListener(PropertiesPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// The cast needs a Wire as the panel's selection; any other selection throws
		// ClassCastException.
		Wire wire = (Wire) panel.selected;
		// The curve follows the net of the wire's first end.
		wire.getSource().curves.add(new SourceSpec(wire.ends()[0]));
		new EditCurvesDialog().setVisible(true);
	}
}
