/*
 * Lists the limits of the last analysis run as a column of labels, one per text line, stacked in a
 * SpringLayout; before any run it shows a single note instead.
 */
package analysis;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpringLayout;

import app.library.AppWindow;
import app.library.Simulation;

/**
 * Information page of the curve dialog: the limits of the last analysis run.
 */
public class LimitsPanel extends JPanel {

	public LimitsPanel(EditCurvesDialog dialog) {
		SpringLayout layout = new SpringLayout();
		setLayout(layout);
		// getSimulation is null until an analysis has given results, which picks the note branch.
		Simulation simulation = AppWindow.getSimulation();
		String[] lines;
		if (simulation == null) {
			lines = new String[] {"No analysis has run yet, so there are no limits."};
		} else {
			lines = new String[] {"limits of the last analysis:",
					"maximum voltage = " + simulation.getMaxVoltage() + " V",
					"maximum current = " + simulation.getMaxCurrent() + " A"};
		}
		// The first label gets a null reference; each later one is placed below the label before
		// it.
		JLabel above = null;
		for (String line : lines) {
			JLabel label = new JLabel(line);
			LayoutHelper.placeAfter(label, above, this, layout);
			above = label;
		}
	}
}
