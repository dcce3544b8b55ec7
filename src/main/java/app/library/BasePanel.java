package app.library;

import javax.swing.JPanel;

public class BasePanel extends JPanel {

	public SideBar sideBar;

	public BasePanel(SideBar p0) {
		throw new UnsupportedOperationException();
	}

	public void track(app.ui.HoverLabel p0) {
		throw new UnsupportedOperationException();
	}
}
