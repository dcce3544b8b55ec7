package app.library;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Document listener that reacts to every change of the text in the same way.
 */
public abstract class SimpleAction implements DocumentListener {

	/**
	 * Called after any change of the text.
	 */
	protected abstract void perform();

	/**
	 * The three methods are final, so every kind of change, attribute changes included, reaches
	 * perform alike.
	 */
	@Override
	public final void insertUpdate(DocumentEvent e) {
		perform();
	}

	@Override
	public final void removeUpdate(DocumentEvent e) {
		perform();
	}

	@Override
	public final void changedUpdate(DocumentEvent e) {
		perform();
	}
}
