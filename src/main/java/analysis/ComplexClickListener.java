/*
 * Handles the complex-value dialog's buttons. Okay sends the three selected part indices as one
 * ComplexValue to App.update and closes the dialog. Cancel only closes it.
 */
package analysis;

import java.awt.event.MouseEvent;

import app.library.App;
import app.library.ClickAdapter;
import app.library.ComplexValue;

final class ComplexClickListener extends ClickAdapter {
	private ComplexValueDialog dialog;
	
	ComplexClickListener(ComplexValueDialog dialog) {
		super();
		this.dialog = dialog;
	}

	/**
	 * Clicks on any other component are ignored.
	 */
	@Override public final void mouseClicked(MouseEvent mouse) {
		if (mouse.getSource() == dialog.okButton) {
			App.update(
				new ComplexValue(dialog.independentSelector.selectedIndex, dialog.currentSelector.selectedIndex, dialog.voltageSelector.selectedIndex)
			);
			dialog.dispose();
		} else if (mouse.getSource() == dialog.cancelButton) {
			dialog.dispose();
		}
	}
	
}
