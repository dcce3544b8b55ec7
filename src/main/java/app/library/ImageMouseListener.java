package app.library;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * A click on the view selects the element under the pointer and shows it in the properties
 * panel.
 */
public class ImageMouseListener extends MouseAdapter {

	private final ImagePanel panel;

	/**
	 * @param label the label that shows the image, inside an {@link ImagePanel}
	 * @param source the image shown; images of the same size replace it without a new listener,
	 *        so each click asks the panel for the label and image it shows then
	 */
	public ImageMouseListener(JLabel label, ImageSource source) {
		// The label's parent must be an ImagePanel, else the cast throws ClassCastException.
		this.panel = (ImagePanel) label.getParent();
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		JLabel label = panel.imageLabel;
		// The click point is converted into the coordinates of the label that shows the image.
		Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), label);
		// The icon is read at each click, so a replaced image of the same size is used. It must be
		// an ImageIcon holding an ImageSource.
		ImageSource image = (ImageSource) ((ImageIcon) label.getIcon()).getImage();
		AppWindow.instance.select(image.elementAt(p.x, p.y));
	}
}
