package app.library;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;

/**
 * Mouse listener whose methods do nothing; the click listeners override what they need.
 */
public class ClickAdapter implements MouseListener {

	public ClickAdapter() {
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Hover highlight: the component gets the highlight colour as its background.
	 */
	public static void highlight(Component component) {
		component.setBackground(Settings.highlightColor);
	}

	/**
	 * Undoes {@link #highlight(Component)}: the component gets its default background again
	 * (a Swing component the one of its look and feel).
	 */
	public static void unhighlight(Component component) {
		// With null, an AWT component takes its parent's background. updateUI puts back the look
		// and feel's defaults on a Swing component.
		component.setBackground(null);
		if (component instanceof JComponent)
			((JComponent) component).updateUI();
	}
}
