/*
 * Mouse listener that recolours a HoverLabel's one-pixel border: idle colour when the pointer
 * leaves, hover colour when it enters and pressed colour while a button is down. The hovered flag
 * remembers whether the pointer is over the label, so a release restores the hover or idle border
 * instead of leaving the pressed one.
 */
package app.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;

final class HoverBorderListener implements MouseListener {

	private boolean hovered;
	private HoverLabel label;

	private HoverBorderListener(HoverLabel label) {
		this.label = label;
		hovered = false;
	}

	public final void mouseClicked(MouseEvent e) {
	}

	public final void mouseExited(MouseEvent e) {
		hovered = false;
		label.setBorder(BorderFactory.createLineBorder(UiStyles.idleBorderColor, 1, false));
	}

	public final void mouseEntered(MouseEvent e) {
		hovered = true;
		label.setBorder(BorderFactory.createLineBorder(UiStyles.hoverBorderColor, 1, false));
	}

	public final void mousePressed(MouseEvent e) {
		label.setBorder(BorderFactory.createLineBorder(UiStyles.pressedBorderColor, 1, false));
	}

	public final void mouseReleased(MouseEvent e) {
		if (hovered)
			mouseEntered(e);
		else
			mouseExited(e);
	}

	HoverBorderListener(HoverLabel label, byte tag) {
		this(label);
	}
}
