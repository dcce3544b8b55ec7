/*
 * Click handler used for the open button of a MonoTextField: any click passes the field's current
 * text to FileUtil.openPath.
 */
package app.ui;

import java.awt.event.MouseEvent;

import app.library.ClickAdapter;
import app.library.FileUtil;

final class TextClickListener extends ClickAdapter {
	
	private MonoTextField field;
	private TextClickListener(MonoTextField field) {
		this.field = field;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {

		FileUtil.openPath(field.getText());
	}

	TextClickListener(MonoTextField field, byte tag) {
		this(field);
	}
}
