package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on a field that was made for editing puts it (back) into edit mode and gives it the
 * focus; fields made read-only stay as they are.
 */
public class EditModeListener extends MouseAdapter {

	private final boolean isEditable;
	private final MonoTextField field;

	public EditModeListener(boolean isEditable, MonoTextField field) {
		this.isEditable = isEditable;
		this.field = field;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Read-only fields ignore the click. The focus then leads to focusGained, which gives
		// editable fields the hover border.
		if (isEditable) {
			field.setEditable(true);
			field.requestFocusInWindow();
		}
	}
}
