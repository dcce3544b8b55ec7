package analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.library.App;
import app.library.AppWindow;
import app.library.FileUtil;
import app.library.LibraryPaths;
import app.library.LibrarySource;
import app.library.Simulation;

/** Analyses of a resistor divider (10 V over two 1k resistors), run by NGspice through the dialog. */
public class AnalysisDialogTest {

	/**
	 * This is a fixed folder in the user's home. It is emptied and removed after each test, so raw
	 * files never carry over.
	 */
	private static final File DIR = new File(System.getProperty("user.home"), "analysis");

	/** closes the message boxes; its titles count them */
	private Modals closer;

	/**
	 * Runs before each test so that error boxes are closed instead of blocking. Their titles give
	 * the count of errors.
	 */
	@Before
	public void closeMessages() {
		closer = Modals.close();
	}

	@After
	public void stopClosing() {
		closer.stop();
		// Every test calls dialog(), which creates DIR, so listFiles does not return null here.
		for (File file : DIR.listFiles()) {
			file.delete();
		}
		DIR.delete();
	}

	/**
	 * A dialog on the divider's schematic (the source's line given), whose netlist lies beside it.
	 */
	private static AnalysisDialog dialog(String source) throws IOException {
		DIR.mkdirs();
		File schematic = new File(DIR, "divider.sch");
		Files.copy(new File("src/test/resources/analysis/two.sch").toPath(), schematic.toPath());
		App.setCurrent(new LibrarySource(schematic, null));
		// The divider: 10 V over R1 + R2 = 2 kΩ gives 5 mA, with 10 V at "in" and 5 V at "out".
		FileUtil.writeText("divider\n" + source + "\nR1 in out 1k\nR2 out 0 1k\n.tran 1 2\n.end\n", new File(DIR, "divider.cir"));
		return new AnalysisDialog();
	}

	private static void okay(AnalysisDialog dialog) {
		for (Component button : dialog.bottomPanel.getComponents()) {
			if (((JButton) button).getText().equals("okay")) {
				((JButton) button).doClick();
			}
		}
	}

	@Test
	public void tranGivesTheMaximumVoltage() throws IOException {
		AnalysisDialog dialog = dialog("V1 in 0 DC 10");
		dialog.stepField.setText("1m");
		dialog.stopField.setText("10 m");
		// The space typed in "10 m" does not appear in the command.
		assertEquals(".tran 1m 10m", dialog.commandField.getText());
		okay(dialog);
		assertEquals(10, AppWindow.getSimulation().getMaxVoltage(), 1e-9);
		// 10 V / 2000 Ω = 0.005 A.
		assertEquals(0.005, AppWindow.getSimulation().getMaxCurrent(), 1e-9);
		assertEquals(0, closer.titles.size());
		// the raw file lies beside the netlist
		assertTrue(new File(DIR, "divider.raw").isFile());
	}

	/** Complex results count with their amplitude: a source of 2 V at 90 degrees. */
	@Test
	public void acTakesAmplitudesOfComplexValues() throws IOException {
		AnalysisDialog dialog = dialog("V1 in 0 DC 10 AC 2 90");
		dialog.analysisTypeBox.setSelectedIndex(1);
		dialog.stepField.setText("2");
		dialog.stopField.setText("100");
		// Index 1 is the AC analysis: 2 points per decade from 1 to the stop value of 100.
		assertEquals(".ac dec 2 1 100", dialog.commandField.getText());
		okay(dialog);
		// The amplitude of 2 V counts and the 90-degree phase does not. The current is 2 V / 2 kΩ
		// = 0.001 A.
		assertEquals(2, AppWindow.getSimulation().getMaxVoltage(), 1e-9);
		assertEquals(0.001, AppWindow.getSimulation().getMaxCurrent(), 1e-9);
	}

	@Test
	public void tooFewArgumentsRunNothing() throws IOException {
		Simulation before = AppWindow.getSimulation();
		AnalysisDialog dialog = dialog("V1 in 0 DC 10");
		dialog.commandField.setText(".tran 1");
		okay(dialog);
		// the count of arguments, then that the text is no valid analysis
		assertEquals(2, closer.titles.size());
		assertSame(before, AppWindow.getSimulation());
		assertFalse(new File(DIR, "divider.raw").exists());
		// the parameters can not be read back from it either
		assertNull(dialog.extractTimeParameters());
		// Reading the parameters shows one more box, the third.
		assertEquals(3, closer.titles.size());
	}

	/** The .tran component of the library gives the fields their start, stop and step. */
	@Test
	public void libraryTranComponentFillsTheFields() throws IOException {
		File library = new File(LibraryPaths.libraryDir, "analysis.alib");
		FileUtil.writeText("<Component>\n<eeschema_sch>\nL Device:R R?\n</eeschema_sch>\n<eeschema_symbol>\nDRAW\nENDDRAW\n"
				+ "</eeschema_symbol>\n<Spice>\n.tran(start=0, end=0.001, number=100)\n</Spice>\n</Component>\n", library);
		try {
			AnalysisDialog dialog = dialog("V1 in 0 DC 10");
			assertEquals("0.001", dialog.stopField.getText());
			// 0.001 over 100 points is 1.0E-5, written in Java's double format.
			assertEquals("1.0E-5", dialog.stepField.getText());
		} finally {
			library.delete();
			// These statics are reset so later dialogs do not start with this component's values.
			AnalysisDialog.startValue = AnalysisDialog.stepValue = AnalysisDialog.stopValue = null;
		}
	}

	@Test
	public void failedRunShowsAnError() throws IOException {
		Simulation before = AppWindow.getSimulation();
		// X1 calls a subcircuit the netlist never defines, so the run fails and the simulation
		// stays the earlier one.
		AnalysisDialog dialog = dialog("V1 in 0 DC 10\nX1 out 0 missing");
		okay(dialog);
		assertEquals(1, closer.titles.size());
		assertSame(before, AppWindow.getSimulation());
	}

	@Test
	public void missingNetlistShowsAnError() throws IOException {
		Simulation before = AppWindow.getSimulation();
		AnalysisDialog dialog = dialog("V1 in 0 DC 10");
		// The file is deleted after the dialog is built, so only the run misses it.
		new File(DIR, "divider.cir").delete();
		okay(dialog);
		assertEquals(1, closer.titles.size());
		assertSame(before, AppWindow.getSimulation());
	}
}
