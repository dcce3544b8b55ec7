/*
 * Mouse listener shared by a ChoicePanel's labels: a click looks up the clicked label by identity
 * in the panel's items and selects that index, while a label not found there selects nothing.
 */
package app.ui;

import java.awt.event.MouseEvent;

import app.library.ClickAdapter;

final class ChoiceClickListener extends ClickAdapter {

	private ChoicePanel owner;

	private ChoiceClickListener(ChoicePanel owner) {
		this.owner = owner;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		super.mouseClicked(e);
		SelectableLabel lbl;
		lbl = (SelectableLabel) e.getComponent();
		for (int i = 0; i < owner.items.length; i++) {
			if (lbl == owner.items[i]) {
				owner.select(i);
				return;
			}
		}
	}

	ChoiceClickListener(ChoicePanel owner, byte tag) {
		this(owner);
	}
}
