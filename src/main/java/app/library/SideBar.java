package app.library;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class SideBar extends JPanel {

	public JComponent content;
}
