package app.ui;

import java.awt.event.MouseEvent;

import app.library.ClickAdapter;

final class ToggleListener extends ClickAdapter {

    private Row i;

    ToggleListener(final Row i_in) {
        super();
        i = i_in;
    }

	@Override
	public final void mouseClicked(final MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1) {
            i.setSelected(!i.selected);
            i.onClick(e);
        }
    }
}
