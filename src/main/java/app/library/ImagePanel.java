/*
 * Shows one image as a JLabel inside this container. loadImage builds the icon from a file path
 * and setImage builds it from an ImageSource. Both hand the icon to updateLabel, which swaps in a
 * new label sized to the icon and reports whether the size changed. On a change, setImage rebuilds
 * the application window's scroll pane around this panel; otherwise it only revalidates and
 * repaints.
 */
package app.library;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

public final class ImagePanel extends Container{

	public JLabel imageLabel = null;

	/** Trys to load a new Image into the window
	 * @param path path of the image file
	 */
	public final void loadImage(final String path) {
		ImageIcon image = null;
		try{
			image = new ImageIcon(path);
		}catch(Exception e){
			System.err.println("missing image file at path:\n"+String.valueOf(path));
		}
		this.updateLabel(image);
		this.validate();
		this.repaint();
	}

	/** trys to update or create the image panel
	 * @param source the image to show
	 */
	public final void setImage(final ImageSource source) {
		ImageIcon image = new ImageIcon(source);
		// True for the first label or for any new width or height, for example 200x100 replaced by
		// 200x150.
		if(this.updateLabel(image)) {
			// the label is new or changed its size, so a complete update needs to follow
			JLabel label = this.imageLabel;
			ImageSource src = source;
			ImagePanel panel = this;
			// The old scroll pane is taken out before the new one is added, so the center of the
			// content pane holds only one.
			AppWindow.instance.contentPane.remove(AppWindow.instance.scrollPane);
			AppWindow.instance.scrollPane = new JScrollPane(panel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			AppWindow.instance.contentPane.add(AppWindow.instance.scrollPane, BorderLayout.CENTER);
			AppWindow.instance.updateLayout();
			final ImageMouseListener instMouse = new ImageMouseListener(label, src);
			AppWindow.instance.scrollPane.addMouseListener(instMouse);
			AppWindow.instance.contentPane.validate();
			AppWindow.instance.contentPane.repaint();
			if(AppWindow.threadEnabled) {
				AppWindow.worker = new BackgroundThread();
				AppWindow.worker.start();
			}
		}else{
			this.validate();
			this.repaint();
		}
	}
	
	/**
	 * Sizes the label to the icon and removes any old label before adding the new one. The panel's
	 * own size follows the label only when the size has changed.
	 */
	private boolean updateLabel(final ImageIcon imageSrc) {
		JLabel label;
		try {
			label = new JLabel(imageSrc);
		} catch (Exception e) {
			label = new JLabel(e.getLocalizedMessage());
		}
		final java.awt.Dimension size = new java.awt.Dimension(imageSrc.getIconWidth(), imageSrc.getIconHeight());
		label.setPreferredSize(size);
		label.setSize(size);
		final boolean hasChanged = this.imageLabel == null
								|| label.getHeight() != this.imageLabel.getHeight()
								|| label.getWidth() != this.imageLabel.getWidth();
		if(hasChanged) {
			this.setPreferredSize(label.getSize());
			this.setSize(size);
		}
		if(this.imageLabel != null) {
			this.remove(this.imageLabel);
		}
		this.imageLabel = label;
		this.add(this.imageLabel);
		return hasChanged;
	}
 
}
