package analysis;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the file dialog's window cancels it: no file is selected.
 */
final class WindowCloseListener extends WindowAdapter {

	private final FileDialog dialog;
	
	WindowCloseListener(FileDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void windowClosing(WindowEvent e){
		// Closing by the window frame goes through cancel, so no file stays selected.
		this.dialog.cancel();
	}
}
