package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.Timer;

import org.junit.Test;

public class ComponentModelTest {

	private static String component(String schematic, String reference) {
		return "<Component>\n" + schematic + "<eeschema_symbol>\nDRAW\n  S -40  -100 40 100 0 1 10 N\nENDDRAW\n</eeschema_symbol>\n"
				+ "<Spice>\n" + reference + " {1} {2} {value}  // model\n</Spice>\n</Component>\n";
	}

	/** issue 9: two components give two EEschema models; one without its schematic reports the error */
	@Test
	public void loadsTheModelsOfALibraryFile() throws Exception {
		final File library = new File(FileUtil.workDir(), "test.alib");
		FileUtil.writeText(component("<eeschema_sch>\nL Device:R R?\n</eeschema_sch>\n", "R{name}")
				+ component("<eeschema_sch>\nL Device:C C?\n</eeschema_sch>\n", "C{name}") + component("", "L{name}"), library);
		LibrarySource.sourceFormat = SchematicFormat.EESCHEMA;
		final Vector<String> names = new Vector<String>();
		final Vector<Integer> starts = new Vector<Integer>();
		final LinkedList<String> files = new LinkedList<String>();
		files.add(library.getPath());
		ComponentModel.collectComponents(names, starts, new Vector<String>(), files);
		assertEquals("[Device:R, Device:C]", names.toString());

		final LinkedList<String> lines = StringUtil.readLines(library.getPath());
		library.delete();
		final int before = App.componentModels.size();
		for (int i = 0; i < names.size(); i++)
			ComponentModel.loadDeclaration(names.get(i), lines, starts.get(i), null, library.getPath());
		assertEquals(before + 2, App.componentModels.size());
		final ComponentModel model = App.componentModels.getLast();
		assertEquals("Device:C", model.name);
		assertEquals("C{name} {1} {2} {value}", model.spice);
		assertEquals("L Device:C C?", model.schematic);
		assertEquals("S -40 -100 40 100 0 1 10 N", model.drawing);
		assertEquals("R{name} {1} {2} {value}", App.componentModels.get(before).spice);

		final LinkedList<String> titles = new LinkedList<String>();
		final Timer closer = new Timer(200, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing()) {
						titles.add(((JDialog) w).getTitle());
						w.dispose();
					}
			}
		});
		closer.start();
		boolean thrown = false;
		try {
			ComponentModel.loadDeclaration("Device:L", lines, lines.lastIndexOf("<Component>"), null, library.getPath());
		} catch (IllegalArgumentException e) {
			thrown = true;
		}
		closer.stop();
		assertTrue(thrown);
		assertTrue(titles.contains("Error in Library"));
		assertEquals(before + 2, App.componentModels.size());
	}
}
