package app.library;

import javax.swing.SwingUtilities;

/**
 * Started by the image panel after the view changed its size (when
 * {@link AppWindow#threadEnabled}): redraws the view once more in the colours in force, on
 * the event thread.
 */
public class BackgroundThread extends Thread {

	public BackgroundThread() {
		super("view update");
		// A daemon thread does not keep the program running after the window closes.
		setDaemon(true);
	}

	@Override
	public void run() {
		// Swing components may be touched only on the event thread, so the redraw is handed over
		// to it.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				AppState.update(Colors.current());
			}
		});
	}
}
