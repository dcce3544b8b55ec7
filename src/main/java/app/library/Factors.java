package app.library;

public class Factors {

	public static float factorX() {
		throw new UnsupportedOperationException();
	}

	public static float factorY() {
		throw new UnsupportedOperationException();
	}
}
