/*
 * Loads component models from a test.alib written into the library folder. The component helper
 * builds one block with an optional schematic part, a drawing and a Spice line ending in a
 * comment. The first test expects two models from three blocks, with spacing and comment removed.
 * It then expects loadDeclaration on the third, schematic-less block to throw and show an "Error
 * in Library" dialog. The second expects an indented line to name its model, and a block whose
 * symbol is found nowhere to be left out.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.LinkedList;

import org.junit.Test;

import analysis.Modals;

public class ComponentModelTest {

	/**
	 * The drawing line holds a double space and the Spice line ends in "  // model", so the checks
	 * can show both normalised.
	 */
	private static String component(String schematic, String reference) {
		return "<Component>\n" + schematic + "<eeschema_symbol>\nDRAW\n  S -40  -100 40 100 0 1 10 N\nENDDRAW\n</eeschema_symbol>\n"
				+ "<Spice>\n" + reference + " {1} {2} {value}  // model\n</Spice>\n</Component>\n";
	}

	/** Two components give two EEschema models; one without its schematic reports the error */
	@Test
	public void loadsTheModelsOfALibraryFile() throws Exception {
		final File library = new File(LibraryPaths.libraryDir, "test.alib");
		FileUtil.writeText(component("<eeschema_sch>\nL Device:R R?\n</eeschema_sch>\n", "R{name}")
				+ component("<eeschema_sch>\nL Device:C C?\n</eeschema_sch>\n", "C{name}") + component("", "L{name}"), library);
		LibrarySource.sourceFormat = SchematicFormat.EESCHEMA;
		// The source format is set to EESCHEMA before loading, and the library is loaded with a
		// null argument.
		LibraryTools.loadLibrary(null);

		// The lines are read before the file is deleted, so loadDeclaration can run over them
		// afterwards.
		final LinkedList<String> lines = StringUtil.readLines(library.getPath());
		library.delete();
		library.getParentFile().delete();
		assertEquals(2, App.componentModels.size());
		final ComponentModel model = App.componentModels.getLast();
		assertEquals("Device:C", model.name);
		// From "C{name} {1} {2} {value}  // model" the comment and trailing spaces are removed,
		// giving the expected text.
		assertEquals("C{name} {1} {2} {value}", model.spice);
		assertEquals("L Device:C C?", model.schematic);
		// "S -40  -100 40 100 0 1 10 N" has its double space reduced to one.
		assertEquals("S -40 -100 40 100 0 1 10 N", model.drawing);
		assertEquals("R{name} {1} {2} {value}", App.componentModels.getFirst().spice);

		final Modals closer = Modals.close();
		boolean thrown = false;
		try {
			// lastIndexOf finds the third block, the one with no schematic part.
			ComponentModel.loadDeclaration("Device:L", lines, lines.lastIndexOf("<Component>"), null, library.getPath());
		} catch (IllegalArgumentException e) {
			thrown = true;
		}
		closer.stop();
		assertTrue(thrown);
		assertTrue(closer.titles.contains("Error in Library"));
		// The failed declaration adds no model.
		assertEquals(2, App.componentModels.size());
	}

	/**
	 * An indented declaration line gives the model its name; a model whose symbol neither the
	 * library nor the project's cache library holds is reported and left out.
	 */
	@Test
	public void indentedNameIsReadAndAModelWithoutSymbolIsLeftOut() throws Exception {
		final File library = new File(LibraryPaths.libraryDir, "test.alib");
		// The first declaration is indented, with two spaces after L. The Device:Q block has no
		// symbol part, so its symbol must come from elsewhere or be missing.
		FileUtil.writeText(component("<eeschema_sch>\n  L  Device:R R?\n</eeschema_sch>\n", "R{name}")
				+ "<Component>\n<eeschema_sch>\nL Device:Q Q?\n</eeschema_sch>\n<Spice>\nQ{name}\n</Spice>\n</Component>\n", library);
		final Modals closer = Modals.close();
		try {
			// Building a LibrarySource for top.sch loads the models, and the close answerer
			// disposes error dialogs while recording their titles.
			new LibrarySource(new File("src/test/resources/schematic/top.sch"), null);
		} finally {
			closer.stop();
			library.delete();
		}
		assertEquals(1, App.componentModels.size());
		assertEquals("Device:R", App.componentModels.getFirst().name);
		assertTrue(closer.titles.contains("Error in Library"));
	}
}
