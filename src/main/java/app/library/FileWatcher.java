package app.library;

import java.io.File;

/**
 * Watches one file while {@link #shouldContinue()} holds: reports it when it appears
 * ({@link #found}) and when it changes ({@link #changed}). {@link #started()} and
 * {@link #stopped()} are called before and after the watch.
 */
public abstract class FileWatcher extends Thread {

	private final File file;

	private boolean present;

	private long modified;

	private long length;

	public FileWatcher(File file) {
		this.file = file;
		// A daemon thread does not keep the application running once the other threads have ended.
		setDaemon(true);
	}

	protected abstract boolean shouldContinue();

	protected abstract void found(File file);

	protected abstract void changed(File file);

	public void started() {
	}

	public void stopped() {
	}

	/** takes the file as it is now as known: a file already there is reported only when it changes */
	public void prepare() {
		present = file.exists();
		modified = file.lastModified();
		length = file.length();
	}

	@Override
	public void run() {
		started();
		while (shouldContinue()) {
			// The old state is saved before prepare() overwrites it, so the checks below compare
			// before and after.
			final boolean wasPresent = present;
			final long oldModified = modified, oldLength = length;
			prepare();
			// A file that disappears reports nothing. When it comes back, it counts as found
			// again.
			if (present && !wasPresent)
				found(file);
			else if (present && (modified != oldModified || length != oldLength))
				changed(file);
			try {
				Thread.sleep(50L);
			} catch (InterruptedException e) {
				// An interrupt ends the watch. stopped() still runs after the loop.
				break;
			}
		}
		stopped();
	}
}
