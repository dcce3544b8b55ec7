/*
 * HoverLabel with a selected flag: selected labels take the accent colour with a contrasting
 * foreground, unselected ones revert to the default background with black text.
 */
package app.ui;

import java.awt.Color;

import javax.swing.Icon;

import analysis.LayoutHelper;
import app.library.Settings;

public final class SelectableLabel extends HoverLabel {

	public boolean selected = false;

	public SelectableLabel(String text) {
		this(text, false);
	}

	public SelectableLabel(String text, boolean selected) {
		super(text);
		this.selected = selected;
		updateColors();
	}

	public SelectableLabel(Icon icon, boolean selected) {
		super(icon);
		this.selected = selected;
		updateColors();
	}

	public final void setSelected(boolean selected) {
		// Colours are recomputed and repainted only when the flag actually changes, so
		// ChoicePanel.select touches only the labels whose state flips.
		if (selected != this.selected) {
			this.selected = selected;
			updateColors();
			repaint();
		}
	}

	private void updateColors() {
		if (selected) {
			setBackground(Settings.accentColor);
			setForeground(LayoutHelper.contrastColor(getBackground(), null));
		} else {
			setBackground(null);
			setForeground(Color.black);
		}
	}
}
