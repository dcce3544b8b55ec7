package app.library;

import java.awt.Dimension;
import java.awt.event.MouseEvent;

import app.ui.Row;

/**
 * A row of the properties panel that shows a pin (or a net) with its connected state; a click
 * does not change that state.
 */
public class ComponentRow extends Row {

	/** the size of the state label of a row */
	static final Dimension ROW_ICON = new Dimension(24, 18);

	/**
	 * @param panel the panel the row is shown in
	 * @param text the pin's name
	 * @param connected whether the pin is connected
	 */
	public ComponentRow(PropertiesPanel panel, String text, boolean connected) {
		// The pin's connected state becomes the row's initial state.
		super(text, connected);
		// the state shows as an icon or a short text: the row keeps its height
		iconLabel.setPreferredSize(ROW_ICON);
	}

	/** Takes back the toggle of the click: the state is the pin's. */
	@Override
	public void onClick(MouseEvent evt) {
		// Setting the opposite of selected undoes the click's toggle, so the row keeps showing the
		// pin's actual state.
		setSelected(!selected);
	}
}
