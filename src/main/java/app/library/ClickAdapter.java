package app.library;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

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

	public static void highlight(Component p0) {
		throw new UnsupportedOperationException();
	}

	public static void unhighlight(Component p0) {
		throw new UnsupportedOperationException();
	}
}
