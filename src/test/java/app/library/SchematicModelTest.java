package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;

import javax.swing.JMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import analysis.Modals;
import analysis.Springs;

/**
 * Opening a schematic: the model of an EEschema file with a sub-sheet, of EAGLE and QUCS files.
 * (Label parsing shows a warning for every label name; a timer closes such dialogs.)
 */
public class SchematicModelTest {

	private static final File DIR = new File("src/test/resources/schematic");

	private Modals closer;

	@Before
	public void closeDialogs() {
		// A fresh closer for each test, stopped in @After even when the test fails.
		closer = Modals.close();
	}

	@After
	public void stopClosing() {
		closer.stop();
	}

	@Test
	public void opensEeschemaWithSubSheet() throws Exception {
		// the main window starts with a saved recent list
		FileUtil.writeText(new File(DIR, "eagle.sch").getAbsolutePath() + "\n" + new File(DIR, "qucs.sch").getAbsolutePath() + "\n",
				new File(Paths.path(Paths.recentList)));
		JMenu recentMenu = new AppWindow().recentMenu;
		AppState.open(new File(DIR, "top.sch"));
		// the file is at the top of the recent list and joins the Recent files menu
		assertEquals(new File(DIR, "top.sch").getAbsolutePath(), StringUtil.readLines(Paths.path(Paths.recentList)).getFirst());
		// The opened file is first in the saved list but is added as the last menu item.
		assertEquals(new File(DIR, "top.sch").getAbsolutePath(), recentMenu.getItem(recentMenu.getItemCount() - 1).getText());
		LibrarySource top = App.current();
		assertEquals(SchematicFormat.EESCHEMA, LibrarySource.format());
		LinkedList<LibraryComponent> components = top.getLibraryComponents();
		assertEquals(2, components.size());
		LibraryComponent r1 = components.get(0);
		LibraryComponent ground = components.get(1);
		assertEquals("R1", r1.name);
		assertEquals("Device:R", r1.getModel());
		assertEquals("10k", r1.value);
		assertFalse(r1.isVisible(2));
		assertEquals('f', ground.getTypeCode());
		Wire toGround = (Wire) top.elements.get(2);
		Wire toSheet = (Wire) top.elements.get(3);
		assertEquals("OUT", ((Label) top.elements.get(4)).name);
		SubCircuit sheet = (SubCircuit) top.elements.get(5);
		// the wires join the pins they touch
		assertSame(toGround.net, r1.getParts()[1].net);
		assertSame(toGround.net, ground.getParts()[0].net);
		// The wire to the ground symbol's pin joins the app's ground net.
		assertSame(App.ground(), toGround.net);
		assertSame(toSheet.net, r1.getParts()[0].net);
		// the sub-sheet's file is loaded, and its hierarchical label joins the sheet pin's net
		LibrarySource sub = sheet.subCircuitData;
		assertEquals(new File(DIR, "sub.sch").getAbsoluteFile(), sub.file.getAbsoluteFile());
		assertEquals(Arrays.asList(top, sub), App.getSchematics());
		// The sub-sheet's hierarchical label shares the net of the wire to the sheet pin, and that
		// net takes the label's name.
		assertSame(toSheet.net, sub.getLibraryComponents().getFirst().getParts()[0].net);
		assertEquals("OUT", toSheet.net.label);
		assertTrue(Springs.isInterconnect(toSheet.net));
	}

	@Test
	public void eagleNetsTakeTheirPinReferences() {
		LibraryComponent r1 = new LibrarySource(new File(DIR, "eagle.sch"), null).getLibraryComponents().getFirst();
		assertEquals(new Point(2000, 2000), r1.position);
		assertEquals(1, r1.getRotation());
		assertSame(App.ground(), r1.getParts()[0].net);
		assertEquals(1, App.ground().wires.size());
		// the model is built from the symbol of the schematic's own library
		assertTrue(r1.getComponentModel().drawing.contains("<wire x1=\"-2.54\""));
	}

	@Test
	public void qucsGroundsJoinAndWireLabelsNameNets() {
		LibrarySource source = new LibrarySource(new File(DIR, "qucs.sch"), null);
		LibraryComponent r1 = source.getLibraryComponents().getFirst();
		assertEquals("50 Ohm", r1.value);
		assertFalse(r1.isVisible(1));
		// The two QUCS grounds join into one net of two wires.
		assertEquals(2, App.ground().wires.size());
		assertEquals("in", ((Wire) source.elements.get(4)).net.label);
	}

	@Test
	public void recentEntryOfADeletedFileReportsIt() throws Exception {
		File gone = new File(DIR, "gone.sch");
		// The action command carries the path. The message reports the missing file by its
		// absolute path.
		new RecentFileActionListener().actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, gone.getPath()));
		assertTrue(String.valueOf(closer.messages.get(0)).endsWith(gone.getAbsolutePath()));
	}

	@Test(expected = IllegalArgumentException.class)
	public void unknownFormatIsRefused() {
		// A file in none of the known formats is refused.
		new LibrarySource(new File(DIR, "notes.sch"), null);
	}
}
