/*
 * Checks that the complex-value dialog writes its three selector choices into the shared App state
 * when okay is clicked, and leaves that state alone on cancel. The test builds dialogs directly
 * and drives their selectors and buttons by invoking mouse listeners.
 */
package analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import org.junit.Test;

import app.library.App;
import app.library.ComplexPart;
import app.library.ComplexValue;

public class ComplexValueDialogTest {

	/**
	 * Builds one MOUSE_CLICKED event with a click count of 1 at (1,1). It hands the event straight
	 * to every registered listener, skipping the event queue, so the handlers finish before the
	 * next assertion runs.
	 */
	static void click(Component component) {
		MouseEvent event = new MouseEvent(component, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false);
		for (MouseListener listener : component.getMouseListeners()) {
			listener.mouseClicked(event);
		}
	}

	/** Okay keeps the three choices as the state; a cancelled dialog leaves the state as it was. */
	@Test
	public void okayStoresTheChoicesAndCancelKeepsThem() {
		App.update(null);
		ComplexValueDialog dialog = new ComplexValueDialog();
		// before any state, the settings (default 0) give the choice
		assertEquals(ComplexPart.AMPLITUDE.ordinal(), dialog.voltageSelector.selectedIndex);
		click(dialog.independentSelector.items[ComplexPart.REAL.ordinal()]);
		click(dialog.currentSelector.items[ComplexPart.IMAGINARY.ordinal()]);
		click(dialog.voltageSelector.items[ComplexPart.ANGLE_DEGREE.ordinal()]);
		click(dialog.okButton);
		ComplexValue state = App.state();
		assertEquals(ComplexPart.REAL, state.independent.part);
		assertEquals(ComplexPart.IMAGINARY, state.current.part);
		assertEquals(ComplexPart.ANGLE_DEGREE, state.voltage.part);

		// A new dialog reads the state stored above, so its current selector starts on IMAGINARY
		// rather than the settings default.
		dialog = new ComplexValueDialog();
		assertEquals(ComplexPart.IMAGINARY.ordinal(), dialog.currentSelector.selectedIndex);
		click(dialog.currentSelector.items[ComplexPart.ANGLE_RADIAN.ordinal()]);
		click(dialog.cancelButton);
		// assertSame proves that cancel did not even replace the state object, not just that its
		// values match.
		assertSame(state, App.state());
		assertEquals(ComplexPart.IMAGINARY, App.state().current.part);
	}
}
