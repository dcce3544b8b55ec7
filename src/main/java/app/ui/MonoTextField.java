/*
 * Text field, read-only unless requested, with the shared focus behaviour from UiStyles, an
 * edit-mode mouse listener and a right-click copy and view popup. Read-only fields lose
 * focusability and, if their background was white or unset, get a null background; editable ones
 * get white. createOpenButton adds a button beside the field that opens its text as a path, but
 * only when that path exists.
 */
package app.ui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import analysis.LayoutHelper;
import app.library.LabelText;
import app.library.Options;
import app.library.Settings;

public final class MonoTextField extends JTextField {

	public MonoTextField(String text) {
		this(text, false);
	}

	public MonoTextField(String text, boolean isEditable) {
		super(text);
		configure(isEditable);
	}

	public MonoTextField(String text, byte style) {
		this(text, 'm');
	}

	private MonoTextField(String text, char type) {
		super(text);
		configure(false);
		setFont(monoFont('m'));
	}

	private void configure(boolean isEditable) {

		setEditable(isEditable);
		UiStyles.setFocusBehavior(isEditable, this);

		addMouseListener(new EditModeListener(isEditable, this));
		addMouseListener(new TextPopupListener(this));
	}

	public static Font monoFont(char fontType) {

		// The only accepted type is 'm', a 14-point plain monospaced font; any other character
		// throws.
		if ('m' == fontType)
			return new Font(Font.MONOSPACED, Font.PLAIN, 14);
		throw new IllegalArgumentException("illegal text style=" + fontType);

	}

	public final JButton createOpenButton(Container panel, SpringLayout lay) {

		boolean exists = (new File(getText())).exists();
		if (exists) {
			byte lang = Settings.languageIndex(Options.guiLang);
			JButton btn = new JButton(LabelText.get(LabelText.OPEN, lang));
			Layouts.styleButton(btn);
			btn.addMouseListener(new TextClickListener(this, (byte) 0));
			LayoutHelper.anchorTo(btn, this, panel, lay);
			return btn;
		}
		return null;
	}

	@Override
	public final void setEditable(boolean isEditable) {

		super.setEditable(isEditable);
		if (getBackground() == null || Color.WHITE.equals(getBackground()))
			setBackground(isEditable ? Color.WHITE : null);
		setFocusable(isEditable);
	}
}
