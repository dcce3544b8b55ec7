package analysis;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Test helper: acts from a Swing timer on the modal windows that the code under test opens. It
 * acts on a window only when an earlier tick, at least 100 ms before, saw it showing: a modal dialog
 * shown off the event thread is visible a moment before its modal loop runs, and hiding it in that
 * moment leaves Dialog.show blocked for ever.
 */
public final class Modals implements ActionListener {

	/** What is done with a window. */
	public interface Step {
		void run(Window window);
	}

	/**
	 * The timer ticks every 50 ms, so a window is acted on 100 to 150 ms after it is first seen.
	 */
	private static final int WAIT = 100;

	/** The messages of the option panes answered or closed. */
	public final List<Object> messages = new ArrayList<Object>();

	/** The titles of the dialogs closed. */
	public final List<String> titles = new ArrayList<String>();

	private final Class<?> kind;
	private final Step step;
	private final boolean once;
	/** the value that answers option panes; null to close dialogs */
	private final Object answer;
	/** the showing windows with the time they were first seen showing */
	private final Map<Window, Long> seen = new HashMap<Window, Long>();
	private final Timer timer = new Timer(WAIT / 2, this);

	private Modals(Class<?> kind, Step step, boolean once, Object answer) {
		this.kind = kind;
		this.step = step;
		this.once = once;
		this.answer = answer;
		timer.start();
	}

	/** Answers every option pane that shows with the value, until stopped. */
	public static Modals answer(Object value) {
		return new Modals(JDialog.class, null, false, value);
	}

	/** Disposes every dialog that shows, until stopped. */
	public static Modals close() {
		return new Modals(Dialog.class, null, false, null);
	}

	/** Runs the step with every showing window of the kind, until stopped. */
	public static Modals each(Class<?> kind, Step step) {
		return new Modals(kind, step, false, null);
	}

	/** Runs the step once with the first showing window of the kind. */
	public static Modals onShown(Class<?> kind, Step step) {
		return new Modals(kind, step, true, null);
	}

	public void actionPerformed(ActionEvent e) {
		long now = System.nanoTime();
		for (Window window : Window.getWindows()) {
			// Windows no longer showing are not put back, so they drop out of seen.
			Long since = seen.remove(window);
			if (!window.isShowing() || !kind.isInstance(window))
				continue;
			// nanoTime counts in nanoseconds: 100 ms is 100,000,000 ns.
			if (since == null || now - since < WAIT * 1000000L) {
				seen.put(window, since == null ? now : since);
			} else if (step != null) {
				// The timer is stopped before the step, since a step may run a nested modal loop
				// in which further ticks would run it again.
				if (once)
					timer.stop();
				step.run(window);
				if (once)
					return;
			} else {
				// An option pane dialog holds its JOptionPane as the first component of its
				// content pane.
				Container content = window instanceof JDialog ? ((JDialog) window).getContentPane() : window;
				JOptionPane pane = content.getComponentCount() > 0 && content.getComponent(0) instanceof JOptionPane
						? (JOptionPane) content.getComponent(0) : null;
				if (pane != null)
					messages.add(pane.getMessage());
				if (answer == null) {
					// On this branch kind is Dialog or JDialog, so the cast holds.
					titles.add(((Dialog) window).getTitle());
					window.dispose();
				} else if (pane != null) {
					// setValue closes the pane with the answer as its result. Dialogs without a
					// pane are left showing.
					pane.setValue(answer);
				}
			}
		}
	}

	public void stop() {
		timer.stop();
	}
}
