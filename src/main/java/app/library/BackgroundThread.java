package app.library;

public class BackgroundThread extends Thread {

	public BackgroundThread() {
		throw new UnsupportedOperationException();
	}
}
