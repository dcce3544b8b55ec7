package analysis;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

public class KeyDispatcher implements KeyEventDispatcher {

	public KeyDispatcher(FileDialog p0) {
		throw new UnsupportedOperationException();
	}

	public boolean dispatchKeyEvent(KeyEvent e) {
		throw new UnsupportedOperationException();
	}
}
