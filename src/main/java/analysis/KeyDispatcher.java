package analysis;

import java.awt.Component;
import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

/**
 * Keys of the file dialog: the arrow keys move the selection, Enter confirms it
 * and Escape cancels the dialog. Only keys pressed inside the dialog are handled.
 */
final class KeyDispatcher implements KeyEventDispatcher {

	private final FileDialog dialog;
	
	KeyDispatcher(FileDialog dialog){
		this.dialog = dialog;
	}
	
	/**
	 * @return true for a handled key, which is then consumed.
	 */
	public boolean dispatchKeyEvent(KeyEvent e){
		final Component source = e.getComponent();
		// Only key presses count, so a key acts once and not again on release; keys of other
		// windows pass through.
		if(e.getID() != KeyEvent.KEY_PRESSED
			|| (source != this.dialog && SwingUtilities.getWindowAncestor(source) != this.dialog))
			return false;
		
		switch(e.getKeyCode()){
			case KeyEvent.VK_UP:
				this.dialog.navigate('u');
				return true;
			case KeyEvent.VK_DOWN:
				this.dialog.navigate('d');
				return true;
			case KeyEvent.VK_ENTER:
				// Enter takes the same path as the select button.
				ButtonMouseListener.select(this.dialog);
				return true;
			case KeyEvent.VK_ESCAPE:
				this.dialog.cancel();
				return true;
			default:
				return false;
		}
	}
}
