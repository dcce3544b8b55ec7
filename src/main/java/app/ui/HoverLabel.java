/*
 * Opaque label with a hover border and the shared label font, whose setBackground also sets a
 * foreground contrasting with the new background. Subclasses override getDefaultBackground to
 * supply the colour used when setBackground receives null.
 */
package app.ui;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SpringLayout;

import analysis.BaseFrame;
import analysis.LayoutHelper;

public class HoverLabel extends JLabel {

	public HoverLabel(String text) {
		super(text);
		setupHover(null);
	}

	public HoverLabel(Icon icon) {
		super();
		setIcon(icon);
		setupHover(null);
	}

	public HoverLabel(String text, SpringLayout layout) {
		super(text);
		setupHover(layout);
	}

	private void setupHover(SpringLayout layout) {

		setOpaque(true);

		// initial border
		HoverBorderListener hover = new HoverBorderListener(this, (byte) 0);
		// mouseExited does not read its event, so calling it with null sets the idle border before
		// any mouse event arrives.
		hover.mouseExited(null);
		addMouseListener(hover);

		// style
		setFont(UiStyles.labelFont);

		if (layout != null)
			LayoutHelper.place(this, BaseFrame.ROW_SIZE.height, layout);
	}

	public void setBackground(Color color) {
		if (color == null)
			super.setBackground(getDefaultBackground());
		else
			super.setBackground(color);

		setForeground(LayoutHelper.contrastColor(getBackground(), null));
	}

	protected Color getDefaultBackground() {
		try {
			// Before the label is added to a container getParent returns null; the resulting
			// exception is caught and null is returned.
			return getParent().getBackground();
		} catch (NullPointerException e) {
			// no parent yet
		}
		return null;
	}
}
