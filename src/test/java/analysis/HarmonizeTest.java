/*
 * Drives the harmonize window from end to end. Files are written into folders under the
 * application folder. The harmonize helper types the source and destination paths, clicks the
 * start label and waits for any HarmonizeWorker thread. The checks then read the messages that the
 * Modals answerers recorded. The first test expects a question naming a filled destination: "no"
 * leaves it untouched, and "yes" writes reduced copies, reports completion in green and records
 * the source path and the symbol directory setting. The second expects a red error and no
 * destination for a missing source.
 */
package analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import app.library.FileUtil;
import app.library.Paths;
import app.library.StringUtil;
import app.ui.HoverLabel;
import app.ui.MonoTextField;

/** Harmonize KiCad libraries, through the window that Library > Harmonize KiCad libraries opens */
public class HarmonizeTest {

	/**
	 * cleanUp deletes only the direct entries of these folders before removing them, so a run must
	 * not leave nested folders in them.
	 */
	private final File source = FileUtil.appFile("kicad_source"), destination = FileUtil.appFile("harmonized");

	/**
	 * Every answerer made by harmonize is kept, so checks can read messages by run order and
	 * cleanUp can stop all timers even after a failed assertion.
	 */
	private final List<Modals> answerers = new ArrayList<Modals>();

	@After
	public void cleanUp() {
		for (Modals answerer : answerers)
			answerer.stop();
		for (File dir : new File[] { source, destination }) {
			// listFiles gives null for a folder that was never made, as in the missing-source
			// test, so the loop then runs over an empty array.
			for (File f : dir.listFiles() == null ? new File[0] : dir.listFiles())
				f.delete();
			dir.delete();
		}
		// Removes the settings files a run may write, so each test starts from the same
		// configuration.
		new File(Paths.resolve(Paths.CONFIG_FILE)).delete();
		FileUtil.appFile("kicad_common.txt").delete();
	}

	/** types the paths into the window's source and destination fields and presses its start, answering every question */
	private MonoTextField harmonize(String sourceText, String destText, String answer) throws InterruptedException {
		final HarmonizeFrame frame = new HarmonizeFrame();
		final List<MonoTextField> fields = new ArrayList<MonoTextField>();
		HoverLabel start = null;
		// Text fields are collected in panel order: source, destination, then the output line. The
		// start is the HoverLabel other than "auto search" that carries a PanelClickHandler.
		for (Component c : frame.mainPanel.getComponents()) {
			if (c instanceof MonoTextField)
				fields.add((MonoTextField) c);
			else if (c instanceof HoverLabel && !"auto search".equals(((HoverLabel) c).getText()))
				for (MouseListener l : c.getMouseListeners())
					if (l instanceof PanelClickHandler)
						start = (HoverLabel) c;
		}
		// setText alone fills the fields; nothing else is sent to the window before the click.
		fields.get(0).setText(sourceText);
		fields.get(1).setText(destText);
		// Started before the click, so any question the run shows, from this thread or the worker,
		// gets the answer instead of blocking.
		final Modals answerer = Modals.answer(answer);
		answerers.add(answerer);
		for (MouseListener l : start.getMouseListeners())
			l.mouseClicked(new MouseEvent(start, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		// The worker is found among all live threads by its type. A worker that has already ended
		// is not listed, and each join is bounded to 20 seconds.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t instanceof HarmonizeWorker)
				t.join(20000);
		answerer.stop();
		frame.dispose();
		// The third field is the output line, where the status text and its colour appear.
		return fields.get(2);
	}

	@Test
	public void asksBeforeOverwritingAFilledDestination() throws Exception {
		// Each source file opens with a version header. The checks below expect only the "#" lines
		// to remain after harmonizing.
		FileUtil.writeText("EESchema-LIBRARY Version 2.4\n#encoding utf-8\nDEF R R 0 0 N Y 1 F N\n", new File(source, "device.lib"));
		FileUtil.writeText("EESchema-DOCLIB  Version 2.0\n#\n$CMP R\n", new File(source, "device"));
		// A file already in the destination is what makes the run ask before writing.
		FileUtil.writeText("old\n", new File(destination, "old.txt"));

		harmonize(source.getAbsolutePath(), destination.getAbsolutePath(), "no");
		// The overwrite question's message is the destination path itself.
		assertEquals(destination.getAbsolutePath(), answerers.get(0).messages.get(0));
		// After "no", old.txt is still the only file there.
		assertEquals(1, destination.listFiles().length);

		final MonoTextField output = harmonize(source.getAbsolutePath(), destination.getAbsolutePath(), "yes");
		assertEquals(destination.getAbsolutePath(), answerers.get(1).messages.get(0));
		assertEquals("#encoding utf-8\n", StringUtil.readFile(new File(destination, "device.lib")));
		assertEquals("#\n", StringUtil.readFile(new File(destination, "device")));
		assertEquals("process completed", output.getText());
		assertEquals(Color.GREEN, output.getBackground());
		// The configuration file holds exactly the source path, with no newline.
		assertEquals(source.getAbsolutePath(), StringUtil.readFile(new File(Paths.resolve(Paths.CONFIG_FILE))));
		assertEquals(destination.getAbsolutePath(), FileUtil.findSettingValue("KICAD_SYMBOL_DIR="));
	}

	@Test
	public void refusesASourceThatDoesNotExist() throws Exception {
		final MonoTextField output = harmonize(source.getAbsolutePath(), destination.getAbsolutePath(), "yes");
		assertEquals("Error: invalid source " + source.getAbsolutePath(), output.getText());
		assertEquals(Color.RED, output.getBackground());
		assertFalse(destination.exists());
		// The error also appears in a dialog, as the second message this answerer saw.
		assertTrue(String.valueOf(answerers.get(0).messages.get(1)).startsWith("Error: invalid source"));
	}
}
