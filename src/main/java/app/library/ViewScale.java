package app.library;

public class ViewScale {

	public static float getScaleX() {
		throw new UnsupportedOperationException();
	}

	public static float getScaleY() {
		throw new UnsupportedOperationException();
	}
}
