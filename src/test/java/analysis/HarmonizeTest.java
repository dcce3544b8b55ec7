package analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.library.FileUtil;
import app.library.LibraryTools;
import app.library.Paths;
import app.library.StringUtil;

/** issue 8: harmonize KiCad libraries */
public class HarmonizeTest {

	/** answers every option box with "yes" (the first choice of those that ask) and keeps its message */
	private Modals answerer;

	@Before
	public void startAnswering() {
		answerer = Modals.answer("yes");
	}

	@After
	public void stopAnswering() {
		answerer.stop();
	}

	@Test
	public void transfersTheLibrariesOfTheSourceFolder() throws Exception {
		final File source = FileUtil.appFile("kicad_source"), destination = FileUtil.appFile("harmonized");
		final File config = new File(Paths.resolve(Paths.CONFIG_FILE)), kicad = FileUtil.appFile("kicad_common.txt");
		FileUtil.writeText("EESchema-LIBRARY Version 2.4\n#encoding utf-8\nDEF R R 0 0 N Y 1 F N\n", new File(source, "device.lib"));
		FileUtil.writeText("EESchema-DOCLIB  Version 2.0\n#\n$CMP R\n", new File(source, "device"));

		final SpringLayout layout = new SpringLayout();
		final JPanel container = new JPanel(layout);
		final HarmonizePanel panel = new HarmonizePanel(container, layout, (byte) 0);
		panel.layoutPanel(container, layout, (byte) 0);
		panel.sourcePath.setPath(source.getAbsolutePath());
		panel.destPath.setPath(destination.getAbsolutePath());
		for (MouseListener l : panel.browseButton.getMouseListeners())
			l.mouseClicked(new MouseEvent(panel.browseButton, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t instanceof HarmonizeWorker)
				t.join(20000);

		assertEquals("#encoding utf-8\n", StringUtil.readFile(new File(destination, "device.lib")));
		assertEquals("#\n", StringUtil.readFile(new File(destination, "device")));
		assertEquals("process completed", panel.outputField.getText());
		assertEquals(Color.GREEN, panel.outputField.getBackground());
		assertEquals(source.getAbsolutePath(), StringUtil.readFile(config));
		assertTrue(panel.kicadPathSet);
		assertEquals(destination.getAbsolutePath(), FileUtil.findSettingValue("KICAD_SYMBOL_DIR="));
		for (File f : new File[] { new File(source, "device.lib"), new File(source, "device"), source, new File(destination, "device.lib"),
				new File(destination, "device"), destination, config, kicad })
			f.delete();
	}

	@Test
	public void reportsAMissingSourceInRed() {
		final JTextField output = new JTextField();
		final String missing = FileUtil.appFile("missing").getAbsolutePath();
		assertEquals(false, LibraryTools.transferLibraries(missing, FileUtil.appFile("harmonized").getAbsolutePath(), output, null));
		assertEquals("Error: invalid source " + missing, output.getText());
		assertEquals(Color.RED, output.getBackground());
		assertTrue(String.valueOf(answerer.messages.get(0)).startsWith("Error: invalid source"));
	}
}
