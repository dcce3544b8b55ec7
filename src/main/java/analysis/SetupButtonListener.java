package analysis;

import java.awt.event.MouseAdapter;

public class SetupButtonListener extends MouseAdapter {

	public SetupButtonListener(SetupWindow p0) {
		throw new UnsupportedOperationException();
	}
}
