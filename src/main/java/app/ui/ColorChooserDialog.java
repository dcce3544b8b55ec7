/*
 * Shows this chooser inside a modal dialog and returns the chosenColor field once the dialog
 * closes; the OK and cancel listeners receive this chooser so they can work with that field and
 * dialog.
 */
package app.ui;

import analysis.WindowSupport;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.JDialog;

public final class ColorChooserDialog extends JColorChooser {
	
	Color chosenColor;
	JDialog dialog;

	public final Color pickColor(String title) {
		
		ColorCancelListener cancel = new ColorCancelListener(this, (byte) 0);
		dialog = JColorChooser.createDialog(null, title, true, this,
				new ColorOkListener(this, (byte) 0), cancel);
		
		WindowSupport.setIcon(dialog);
		WindowSupport.center(dialog);
		dialog.setVisible(true);

		// modal: returns after the dialog is closed
		return chosenColor;
	}
}
