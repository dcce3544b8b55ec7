package app.library;

import java.awt.image.BufferedImage;

public class ImageSource extends BufferedImage {

	public ImageSource(int width, int height) {
		super(width, height, TYPE_INT_RGB);
	}
}
