package app.library;

import java.awt.image.BufferedImage;

/**
 * An image that the {@link ImagePanel} shows and that knows what is drawn where.
 */
public class ImageSource extends BufferedImage {

	public ImageSource(int width, int height) {
		// TYPE_INT_RGB gives opaque pixels with no alpha channel.
		super(width, height, TYPE_INT_RGB);
	}

	/**
	 * @param x position in the image
	 * @param y position in the image
	 * @return the element drawn at the position; null, as a plain image shows none
	 */
	public analysis.Element elementAt(int x, int y) {
		return null;
	}
}
