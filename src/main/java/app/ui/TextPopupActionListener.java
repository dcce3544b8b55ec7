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
		Object src;
		src = e.getSource();
		String action;
		action = e.getActionCommand();

		String s0;
		s0 = owner.target.getSelectedText();

		int[] p1;

		// for cut, paste
		p1 = new int[] { owner.target.getSelectionStart(), owner.target.getSelectionEnd() };

		int left = p1[0];
		int right = p1[1];

		boolean isSelection;
		// A selection made only of whitespace counts as no selection.
		isSelection = !StringUtil.isBlank(s0);

		String fulltext = owner.target.getText();
		boolean cellSelected = isSelection;

		if (action.contentEquals("copy")) {
			// Without a selection the whole text is copied; blank text copies nothing.
			String t0 = (cellSelected ? s0 : fulltext);

			if (!StringUtil.isBlank(t0)) {
				ClipboardUtil cb = new ClipboardUtil();
				cb.copy(t0, 'n');
				return;
			}
		} else if (action.contentEquals("cut")) {
			// Cut does nothing when there is no selection.
			if (cellSelected) {
				// Selection start and end were read before the clipboard call, so the cut is taken
				// from those offsets.
				String t0 = fulltext.substring(0, left);
				String t1 = fulltext.substring(right);
				ClipboardUtil cb = new ClipboardUtil();
				cb.copy(s0, 'n');
				owner.target.setText(t0 + t1);
				return;
			}
		} else if (action.contentEquals("paste")) {
			ClipboardUtil cb = new ClipboardUtil();
			String t0 = cb.paste();
			// A blank clipboard leaves the text unchanged.
			if (!StringUtil.isBlank(t0)) {
				String newtext;

				// A selection is replaced by the pasted text; otherwise the text is inserted at
				// the caret.
				if (cellSelected) {
					String t2 = fulltext.substring(0, left);
					String t3 = fulltext.substring(right);
					newtext = t2 + t0 + t3;
				} else {
					int p = owner.target.getCaretPosition();
					String t2 = fulltext.substring(0, p);
					String t3 = fulltext.substring(p);
					newtext = t2 + t0 + t3;
				}

				owner.target.setText(newtext);
				return;
			}
		} else if (action.contentEquals("view")) {
			String s = (cellSelected ? s0 : fulltext);
			String type = (cellSelected ? "selected part of text" : "text");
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
