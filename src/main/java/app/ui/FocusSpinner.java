/*
 * JSpinner that installs the shared editable focus behaviour from UiStyles in both constructors.
 */
package app.ui;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

public final class FocusSpinner extends JSpinner {

	public FocusSpinner() {
		super();

		
		UiStyles.setFocusBehavior(true, this);
	}

	public FocusSpinner(SpinnerModel m) {
		super(m);
		UiStyles.setFocusBehavior(true, this);
	}
}
