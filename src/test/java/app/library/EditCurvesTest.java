/*
 * Writes a two-point transient result with one voltage and one current, loads it as the
 * simulation, opens two.sch and builds a SourceSpec from the first part of its last Wire. The
 * curve range is expected to span plus and minus the largest voltage magnitude, and the limits
 * page to show that maximum. Edits to the curve page's second and third fields are expected to
 * change the upper value and the offset. forgetSimulation clears the static simulation and deletes
 * the file after each test.
 */
package app.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.io.File;
import java.util.LinkedList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import analysis.CurvePanel;
import analysis.EditCurvesDialog;
import analysis.LimitsPanel;

public class EditCurvesTest {

	private static final File RAW = new File(System.getProperty("user.home"), "limits.raw");

	@After
	public void forgetSimulation() {
		AppWindow.simulation = null;
		RAW.delete();
	}

	/** The page of the dialog that is of the given class. */
	private static JPanel page(EditCurvesDialog dialog, Class<?> type) {
		// The tabs are the first component of the content pane.
		JTabbedPane tabs = (JTabbedPane) dialog.getContentPane().getComponent(0);
		for (int i = 0; i < tabs.getTabCount(); i++) {
			if (type.isInstance(tabs.getComponentAt(i))) {
				return (JPanel) tabs.getComponentAt(i);
			}
		}
		// Null comes back when no page is of the class.
		return null;
	}

	@Test
	public void wireCurveSpansTheMaximumVoltageAndItsRangeIsEdited() throws Exception {
		// two points of a transient analysis; a voltage reaches -12 V
		FileUtil.writeText("Title: t\nPlotname: Transient Analysis\nFlags: real\nNo. Variables: 3\nNo. Points: 2\n"
				+ "Variables:\n\t0\ttime\ttime\n\t1\tv(a)\tvoltage\n\t2\ti(v1)\tcurrent\nValues:\n"
				+ "0\t\t0.0e+00\n\t5.0e+00\n\t-1.0e-03\n1\t\t1.0e-03\n\t-1.2e+01\n\t2.0e-03\n", RAW);
		AppWindow.simulation = new Simulation(RAW);
		assertEquals(0.002, AppWindow.getSimulation().getMaxCurrent(), 1e-12);
		LibrarySource source = new LibrarySource(new File("src/test/resources/analysis/two.sch"), null);
		App.setCurrent(source);
		Wire wire = null;
		// The loop keeps the last Wire among the elements.
		for (SchematicElement element : source.elements) {
			if (element instanceof Wire) {
				wire = (Wire) element;
			}
		}
		SourceSpec curve = new SourceSpec(wire.getParts()[0]);
		// The -12 V point gives a magnitude of 12, so the range becomes -12 to 12.
		assertArrayEquals(new double[] {-12, 12}, curve.values, 1e-12);
		source.curves.add(curve);

		EditCurvesDialog dialog = new EditCurvesDialog();
		assertEquals("maximum voltage = 12.0 V", ((JLabel) page(dialog, LimitsPanel.class).getComponent(1)).getText());
		LinkedList<JTextField> fields = new LinkedList<JTextField>();
		for (Component component : page(dialog, CurvePanel.class).getComponents()) {
			if (component instanceof JTextField) {
				fields.add((JTextField) component);
			}
		}
		// The fields come in order lower value, upper value, offset, as the checks below use them.
		assertEquals("-12.0", fields.get(0).getText());
		fields.get(1).setText("3.5");
		fields.get(2).setText("1");
		// Setting the text alone updates the curve, with no Enter or focus change: the upper value
		// becomes 3.5 and the offset 1.
		assertArrayEquals(new double[] {-12, 3.5}, curve.values, 1e-12);
		assertEquals(1, curve.offset, 1e-12);
		dialog.dispose();
	}
}
