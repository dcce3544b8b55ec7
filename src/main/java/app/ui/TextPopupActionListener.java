/*
 * Carries out the popup menu commands for the owner's text component, working on the selection
 * when there is one and on the whole text otherwise. Copy puts that text on the clipboard, cut
 * copies the selection and then removes it, paste replaces the selection or inserts at the caret,
 * and view shows the text in a message box. Cut and paste rebuild the whole text with setText
 * instead of editing the document in place.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.library.ClipboardUtil;
import app.library.StringUtil;

final class TextPopupActionListener implements ActionListener {

	private TextPopupListener owner;

	private TextPopupActionListener(TextPopupListener owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		String action;
		action = e.getActionCommand();

		String selectedText;
		selectedText = owner.target.getSelectedText();

		int[] selection;

		// for cut, paste
		selection = new int[] { owner.target.getSelectionStart(), owner.target.getSelectionEnd() };

		int left = selection[0];
		int right = selection[1];

		boolean isSelection;
		isSelection = !StringUtil.isBlank(selectedText);

		String fulltext = owner.target.getText();

		if (action.contentEquals("copy")) {
			String text = (isSelection ? selectedText : fulltext);

			if (!StringUtil.isBlank(text)) {
				ClipboardUtil cb = new ClipboardUtil();
				cb.copy(text, 'n');
				return;
			}
		} else if (action.contentEquals("cut")) {
			if (isSelection) {
				// With "abcdef" and selection 2 to 4, "cd" is copied and the text becomes "abef".
				String before = fulltext.substring(0, left);
				String after = fulltext.substring(right);
				ClipboardUtil cb = new ClipboardUtil();
				cb.copy(selectedText, 'n');
				owner.target.setText(before + after);
				return;
			}
		} else if (action.contentEquals("paste")) {
			ClipboardUtil cb = new ClipboardUtil();
			String pasted = cb.paste();
			if (!StringUtil.isBlank(pasted)) {
				String newtext;

				if (isSelection) {
					String before = fulltext.substring(0, left);
					String after = fulltext.substring(right);
					// Text "hello world" with selection 0 to 5 and pasted "bye" becomes "bye
					// world".
					newtext = before + pasted + after;
				} else {
					// Without a selection the pasted text goes in at the caret, e.g. "abc" with
					// caret 1 and pasted "x" gives "axbc".
					int p = owner.target.getCaretPosition();
					String before = fulltext.substring(0, p);
					String after = fulltext.substring(p);
					newtext = before + pasted + after;
				}

				owner.target.setText(newtext);
				return;
			}
		} else if (action.contentEquals("view")) {
			String s = (isSelection ? selectedText : fulltext);
			String type = (isSelection ? "selected part of text" : "text");
			MessageBox.show(s, type);
			return;
		} else {
			byte[] bb = { 17, 16, 22, 11, 28, 30, 0x5f, 0x11, 8, 16, 0x11, 0x14, 0x11, 0xa };
			MessageBox.show(bb);
		}
	}

	TextPopupActionListener(TextPopupListener owner, byte tag) {
		this(owner);
	}
}
