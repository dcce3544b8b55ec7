package app.library;

import java.awt.image.BufferedImage;

public class Canvas extends BufferedImage {

	public Canvas(int width, int height) {
		super(width, height, TYPE_INT_RGB);
	}
}
