/*
 * Mouse listener that builds a fresh popup menu on each right click: copy and view are always
 * offered, cut and paste only when the target is editable, and all items share one
 * TextPopupActionListener. The menu opens at the click position on the target.
 */
package app.ui;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

public final class TextPopupListener implements MouseListener {

	final JTextComponent target;

	public TextPopupListener(JTextComponent textArea) {
		target = textArea;
	}

	public final void mouseEntered(MouseEvent e) {
	}

	public final void mouseExited(MouseEvent e) {
	}

	public final void mousePressed(MouseEvent e) {
	}

	public final void mouseReleased(MouseEvent e) {
	}

	public final void mouseClicked(MouseEvent e) {

		// popup on right click only
		if (e.getButton() != MouseEvent.BUTTON3)
			return;
		ActionListener actionListener = new TextPopupActionListener(this, (byte) 0);
		JPopupMenu contextMenu = new JPopupMenu();
		JMenuItem mi;

		// A menu item's label doubles as its action command, so renaming one means changing the
		// matching string in TextPopupActionListener.
		Layouts.styleCopyItem(mi = new JMenuItem("copy"));
		mi.addActionListener(actionListener);
		contextMenu.add(mi);

		if (target.isEditable()) {
			Layouts.styleCutItem(mi = new JMenuItem("cut"));
			mi.addActionListener(actionListener);
			contextMenu.add(mi);

			Layouts.stylePasteItem(mi = new JMenuItem("paste"));
			mi.addActionListener(actionListener);
			contextMenu.add(mi);
		}

		Layouts.styleViewItem(mi = new JMenuItem("view"));
		mi.addActionListener(actionListener);
		contextMenu.add(mi);
		contextMenu.show(target, e.getX(), e.getY());
	}
}
