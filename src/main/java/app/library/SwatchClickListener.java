package app.library;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import app.ui.ColorChooserDialog;

/**
 * A click on the colour swatch of a wire lets the user choose the colour of its net; okay sets
 * it (and the view is redrawn), cancel keeps it.
 */
public class SwatchClickListener extends MouseAdapter {

	private final PropertiesPanel panel;

	/**
	 * @param panel the panel that shows the wire
	 */
	public SwatchClickListener(PropertiesPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// The selected element must be a Wire, otherwise a ClassCastException is thrown.
		Schematic net = ((Wire) panel.selected).net;
		ColorChooserDialog chooser = new ColorChooserDialog();
		chooser.setColor(net.color);
		Color color = chooser.pickColor("colour of the net " + net.label);
		// pickColor returns null on cancel, and the net keeps its colour.
		if (color != null) {
			net.setColor(color);
			// The swatch is set here only when there is no window or the net is not the window's
			// current schematic.
			if (AppWindow.instance == null || net != AppWindow.instance.getSchematic()) {
				panel.swatchButton.setBackground(color);
			}
		}
	}
}
