/*
 * Opens the sample top schematic, answering any warning with OK, then builds the chooser. It
 * expects two buttons, top.sch and sub.sch, in the order of App.getSchematics. Clicking the second
 * button makes that sheet current. It then checks that, at a size of 500×200, the button leaves
 * two pixels free on each side.
 */
package analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.JOptionPane;

import org.junit.Test;

import app.library.App;
import app.library.AppState;
import app.library.LibrarySource;

/**
 * Schematic > Choose schematic lists the top file and its sheets; a click shows the one chosen.
 */
public class SchematicChooserTest {

	@Test
	public void listsTheSheetsAndShowsTheOneClicked() {
		// Warnings shown while opening are answered with OK; the answerer is stopped as soon as
		// the opening returns.
		Modals labelWarnings = Modals.answer(Integer.valueOf(JOptionPane.OK_OPTION));
		AppState.open(new File("src/test/resources/schematic/top.sch"));
		labelWarnings.stop();
		SchematicChooserFrame chooser = new SchematicChooserFrame();
		assertEquals(2, chooser.schematicButtons.length);
		assertEquals("top.sch", chooser.schematicButtons[0].getText());
		assertEquals("sub.sch", chooser.schematicButtons[1].getText());
		// Index 1 matches button 1, since the list order is top, then sub, as checked above.
		LibrarySource sub = App.getSchematics().get(1);
		for (MouseListener listener : chooser.schematicButtons[1].getMouseListeners()) {
			listener.mouseClicked(new MouseEvent(chooser.schematicButtons[1], MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		}
		assertSame(sub, App.current());
		// the buttons span the window, 2 pixels in
		chooser.pack();
		chooser.setSize(500, 200);
		chooser.validate();
		// With a 500 pixel wide frame, the button starts at x 2 and ends 2 pixels short of the
		// content width.
		assertEquals(2, chooser.schematicButtons[1].getX());
		assertEquals(chooser.getContentPane().getWidth() - 2,
				chooser.schematicButtons[1].getX() + chooser.schematicButtons[1].getWidth());
		chooser.dispose();
	}
}
