package app.library;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The side bar on the east side of the main window: the properties of the selected element
 * ({@link PropertiesPanel}), collapsed at first.
 */
public class SideBar extends JPanel {

	/** the pane the side bar lies in; laid out anew when the panel changes its width */
	public JComponent content;

	final PropertiesPanel panel;

	/**
	 * @param content the pane the side bar lies in
	 */
	public SideBar(JComponent content) {
		super(new BorderLayout());
		this.content = content;
		// The panel gets the side bar so that content is laid out anew when the panel's width
		// changes.
		panel = new PropertiesPanel(this);
		add(panel, BorderLayout.CENTER);
		panel.rebuild(false, -1);
	}
}
