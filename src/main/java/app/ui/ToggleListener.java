/*
 * Toggles a Row's selection on left clicks, then lets the row react.
 */
package app.ui;

import java.awt.event.MouseEvent;

import app.library.ClickAdapter;

final class ToggleListener extends ClickAdapter {

    private Row row;

    ToggleListener(final Row row) {
        super();
        this.row = row;
    }

	@Override
	public final void mouseClicked(final MouseEvent e) {
        // Other mouse buttons leave the state unchanged.
        if (e.getButton() == MouseEvent.BUTTON1) {
            // Toggling first means onClick sees the new state.
            row.setSelected(!row.selected);
            row.onClick(e);
        }
    }
}
