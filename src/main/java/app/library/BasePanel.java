package app.library;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import app.ui.HoverLabel;

/**
 * A panel of the side bar that is either expanded or collapsed to a narrow strip.
 */
public abstract class BasePanel extends JPanel {

	public SideBar sideBar;

	/**
	 * @param sideBar the side bar the panel lies in
	 */
	public BasePanel(SideBar sideBar) {
		this.sideBar = sideBar;
	}

	/**
	 * Builds the content anew.
	 * @param maximized expanded, else collapsed
	 * @param minwidth the least width when expanded; 0 or less for the default
	 */
	public abstract void rebuild(boolean maximized, int minwidth);

	/**
	 * A click on the label collapses the expanded panel and expands the collapsed one (narrower
	 * than 200 pixels).
	 */
	public void track(HoverLabel label) {
		label.addMouseListener(new ClickAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// A width under 200 pixels counts as collapsed, so the click expands the panel.
				// The -1 asks for the default least width.
				rebuild(getPreferredSize().width < 200, -1);
			}
		});
	}
}
