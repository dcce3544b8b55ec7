/*
 * Routes clicks from the two bottom buttons of a HarmonizeFrame: the getting-started button opens
 * a help page, the close button disposes the frame, and a click from any other component shows a
 * message box.
 */
package analysis;

import app.library.ClickAdapter;
import app.library.FileUtil;
import app.ui.MessageBox;

import java.awt.event.MouseEvent;

import javax.swing.JButton;

final class DialogClickHandler extends ClickAdapter {
	private HarmonizeFrame dialog;

	private DialogClickHandler(final HarmonizeFrame dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void mouseClicked(final MouseEvent mouseEvent) {
		final JButton button;
		// The cast assumes every component this listener is registered on is a JButton.
		if ((button = (JButton) mouseEvent.getComponent()) == this.dialog.gettingStartedButton) {
			FileUtil.openHelp(new StringBuilder("getting_started").append(FileUtil.separator).append("library_hamonize.html").toString());
		}
		else if (button == this.dialog.closeButton) {
			this.dialog.dispose();
		}
		else {
			MessageBox.show(new byte[] {});
		}
	}

	/**
	 * Package-visible constructor used by HarmonizeFrame; the byte argument is ignored.
	 */
	DialogClickHandler(final HarmonizeFrame dialog, final byte marker) {
		this(dialog);
	}
}
