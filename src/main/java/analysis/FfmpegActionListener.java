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
	private ProgramPathPanel showBool;
	/**
	 * @param show panel whose FFmpeg path is edited
	 */
	FfmpegActionListener(ProgramPathPanel show) {
		super();
		this.showBool = show;
	}
	@Override
	public final void mouseClicked(MouseEvent arg0) {
		final String label2;
		// The cast assumes this listener is only attached to HoverLabel components.
		HoverLabel mb2 = (HoverLabel) arg0.getComponent();
		label2 = mb2.getText();
		if (label2.contentEquals("save")) {
			// Saves whatever text is in the field, so a blank field erases the link.
			showBool.saveFfmpegPath(showBool.ffmpegPath.getText(), 'a');
			showBool.refreshStatus('f');
		} else if (label2.contentEquals("select")) {//browse for path
			showBool.selectProgram('f');
		} else {
			MessageBox.show("unknown action");
		}//end else "Browse"
	}//end function
}
