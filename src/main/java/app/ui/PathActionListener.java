/*
 * Click handler for a PathField's labels: the main label opens a file dialog seeded with the
 * current path text and sets the path only when the chosen file exists, while the extra label
 * submits the current text. A click on any other HoverLabel shows an "unknown action" message.
 */
package app.ui;

import analysis.FileDialog;
import app.library.ClickAdapter;

import java.awt.event.MouseEvent;
import java.io.File;

final class PathActionListener extends ClickAdapter {

	private PathField owner;

	private PathActionListener(PathField owner) {
		this.owner = owner;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		HoverLabel c;
		if ((c = (HoverLabel) e.getComponent()) == owner.label) {
			File f;
			if ((f = FileDialog.showDialog(owner.pathField.getText(), null, (byte) 3, (byte) 4)) != null && f.exists())
				owner.setPath(f.getAbsolutePath());
		} else if (c == owner.extraLabel && owner.extraLabel != null)
			owner.submit(owner.pathField.getText());
		else
			MessageBox.show("unknown action");
	}

	PathActionListener(PathField owner, byte tag) {
		this(owner);
	}
}
