package analysis;

import java.awt.event.WindowAdapter;

public class WindowCloseListener extends WindowAdapter {

	public WindowCloseListener(FileDialog p0) {
		throw new UnsupportedOperationException();
	}
}
