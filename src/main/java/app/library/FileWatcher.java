package app.library;

import java.io.File;

public abstract class FileWatcher extends Thread {

	public FileWatcher(File p0) {
		throw new UnsupportedOperationException();
	}

	protected abstract boolean shouldContinue();

	protected abstract void found(File p0);

	protected abstract void changed(File p0);

	public void started() {
		throw new UnsupportedOperationException();
	}

	public void stopped() {
		throw new UnsupportedOperationException();
	}

	public void prepare() {
		throw new UnsupportedOperationException();
	}
}
