package analysis;

import java.awt.event.MouseEvent;

import app.library.ClickAdapter;
import app.ui.HoverLabel;
import app.ui.MessageBox;

/**
 * Handles clicks on the NGspice "select" and "save" labels; the action is chosen by the clicked
 * label's text.
 */
final class NgspiceActionListener extends ClickAdapter {
	private ProgramPathPanel panel;
	/**
	 * @param panel panel whose NGspice path is edited
	 */
	NgspiceActionListener(ProgramPathPanel panel) {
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
			panel.saveNgspicePath(panel.ngspicePath.getText(), 'a');
			panel.refreshStatus('n');
		} else if (caption.contentEquals("select")) {//browse for path
			panel.selectProgram('n');
		} else {
			MessageBox.show("unknown action");
		}//end else "Browse"
	}//end function

}
