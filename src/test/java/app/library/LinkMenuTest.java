/*
 * Builds a component model "R" whose purchase section holds one tagged entry and one bare URL
 * line, updates a LinkMenu from a QUCS schematic, and checks the items the menu makes from those
 * entries.
 */
package app.library;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

/**
 * The Links menu lists the purchase entries of the models of the schematic's components.
 */
public class LinkMenuTest {

	@Test
	public void taggedAndBareEntriesBecomeItems() {
		LibrarySource source = new LibrarySource(new File("src/test/resources/schematic/qucs.sch"), null);
		String[] sections = new String[ComponentModel.sectionNames.length];
		sections[SectionType.Spice.ordinal()] = "R";
		sections[SectionType.qucs_sch.ordinal()] = "<R R1 1 0 0 0 0 0 0 \"1k\" 1>";
		sections[SectionType.qucs_symbol.ordinal()] = "<Line -30 0 60 0 #000080 2 1>";
		// The tagged entry gives the item its text from title, its tool tip from detail and its
		// address from url; the bare line after the newline is both the text and the address.
		sections[SectionType.purchase.ordinal()] = "<url>https://shop.example/r</url><title>Shop</title>"
				+ "<detail>resistors</detail>\nhttps://other.example/r";
		ComponentModel model = new ComponentModel("R", sections, true, null, null);
		try {
			LinkMenu menu = new LinkMenu();
			menu.update(source);
			assertEquals(2, menu.getItemCount());
			assertEquals("Shop", menu.getItem(0).getText());
			assertEquals("resistors", menu.getItem(0).getToolTipText());
			assertEquals("https://shop.example/r", menu.entries.get(0).url);
			assertEquals("https://other.example/r", menu.getItem(1).getText());
			assertEquals("https://other.example/r", menu.entries.get(1).url);
		} finally {
			// The model is taken out of App.componentModels so it does not stay registered for
			// later tests.
			App.componentModels.remove(model);
		}
	}
}
