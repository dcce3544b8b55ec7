package analysis;

import java.awt.event.MouseEvent;

import app.library.ClickAdapter;
import app.ui.HoverLabel;
import app.ui.MessageBox;

/**
 * Handles clicks on the FFmpeg "select" and "save" labels; the action is chosen by the clicked
 * label's text.
 */
final class FfmpegActionListener extends ClickAdapter {
	private ProgramPathPanel panel;
	/**
	 * @param panel panel whose FFmpeg path is edited
	 */
	FfmpegActionListener(ProgramPathPanel panel) {
		super();
		this.panel = panel;
	}
	@Override
	public final void mouseClicked(MouseEvent e) {
		final String caption;
		// The cast assumes this listener is only attached to HoverLabel components.
		caption = ((HoverLabel) e.getComponent()).getText();
		if (caption.contentEquals("save")) {
			// Saves whatever text is in the field, so a blank field erases the link.
			panel.saveFfmpegPath(panel.ffmpegPath.getText(), 'a');
			panel.refreshStatus('f');
		} else if (caption.contentEquals("select")) {//browse for path
			panel.selectProgram('f');
		} else {
			MessageBox.show("unknown action");
		}//end else "Browse"
	}//end function
}
