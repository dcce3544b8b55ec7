/*
 * HoverLabel whose given colour serves both as its starting background and as the default that a
 * null background resets to.
 */
package app.ui;

import java.awt.Color;

public final class ColorLabel extends HoverLabel {

	private Color color;

	public ColorLabel(String text, Color color) {
		super(text, null);
		this.color = color;
		setBackground(this.color);
		Layouts.register(this);
	}

	@Override
	protected final Color getDefaultBackground() {
		return color;
	}
}
