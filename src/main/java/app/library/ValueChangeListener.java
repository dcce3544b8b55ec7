package app.library;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Moves a component to the value of its x or y spinner (the axis is the first letter of the
 * spinner's name, "xtext" or "ytext") and redraws the view.
 */
public class ValueChangeListener implements ChangeListener {

	private final SpiceElement component;

	/**
	 * @param component the component that the spinners move
	 */
	public ValueChangeListener(SpiceElement component) {
		this.component = component;
	}

	public void stateChanged(ChangeEvent e) {
		JSpinner spinner = (JSpinner) e.getSource();
		// The spinner model must hold Integer values, otherwise a ClassCastException is thrown.
		int value = (Integer) spinner.getValue();
		// The axis is read from the tooltip's first letter: 'x' moves x, anything else moves y. An
		// empty tooltip throws.
		if (spinner.getToolTipText().charAt(0) == 'x') {
			component.setX(value);
		} else {
			component.setY(value);
		}
		App.enforceStyle(Colors.current());
	}
}
