package analysis;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Test helper: acts from a Swing timer on the modal windows that the code under test opens.
 */
final class Modals implements ActionListener {

	interface Step {
		void run(Window window);
	}

	/** The messages of the option panes answered. */
	final List<Object> messages = new ArrayList<Object>();

	private final Object answer;
	private final Class<?> kind;
	private final Step step;
	private final Timer timer = new Timer(100, this);

	private Modals(Object answer, Class<?> kind, Step step) {
		this.answer = answer;
		this.kind = kind;
		this.step = step;
		timer.start();
	}

	/** Answers every option pane that shows with the value, until stopped. */
	static Modals answer(Object value) {
		return new Modals(value, null, null);
	}

	/** Runs the step once with the first showing window of the kind. */
	static Modals onShown(Class<?> kind, Step step) {
		return new Modals(null, kind, step);
	}

	public void actionPerformed(ActionEvent e) {
		for (Window window : Window.getWindows()) {
			if (!window.isShowing())
				continue;
			if (kind != null && kind.isInstance(window)) {
				timer.stop();
				step.run(window);
				return;
			}
			Container content = window instanceof JDialog ? ((JDialog) window).getContentPane() : window;
			if (kind == null && content.getComponentCount() > 0 && content.getComponent(0) instanceof JOptionPane) {
				JOptionPane pane = (JOptionPane) content.getComponent(0);
				messages.add(pane.getMessage());
				pane.setValue(answer);
			}
		}
	}

	void stop() {
		timer.stop();
	}
}
