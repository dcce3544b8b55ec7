package app.library;

import java.awt.event.MouseEvent;

import app.ui.Row;

/**
 * A row of the properties panel that shows a property (key=value) of a component; a click
 * toggles whether the property is shown.
 */
public class PropertyRow extends Row {

	private final SpiceElement element;

	private final int index;

	/**
	 * @param text the key and value
	 * @param visible whether the property is shown
	 * @param element the component
	 * @param index the index of the property
	 */
	public PropertyRow(String text, boolean visible, SpiceElement element, int index) {
		// The sizing below needs the label that super builds, so it comes after this call.
		super(text, visible);
		// the state shows as an icon or a short text: the row keeps its height
		iconLabel.setPreferredSize(ComponentRow.ROW_ICON);
		this.element = element;
		this.index = index;
	}

	@Override
	public void onClick(MouseEvent evt) {
		// Copies the row's selected state into the component's visibility of field index; index
		// must lie within visible.
		element.visible[index] = selected;
	}
}
