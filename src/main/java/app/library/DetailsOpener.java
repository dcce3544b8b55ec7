package app.library;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import analysis.Element;
import analysis.TextDialog;

/**
 * A click on "component details" shows the library sections of the component's model in a text
 * dialog, which can edit the text and save it to a library file; without a model it shows the
 * component's description.
 */
public class DetailsOpener extends MouseAdapter {

	private final Element component;

	/**
	 * @param panel the panel that shows the component
	 * @param component the component
	 */
	public DetailsOpener(PropertiesPanel panel, Element component) {
		this.component = component;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		ComponentModel model = component.getComponentModel();
		String text;
		if (model == null) {
			text = PropertiesPanel.describe(component);
		} else {
			// The symbol sections are named after the library format: its lower-case name plus
			// "_sch" or "_symbol". A format with no such SectionType constant makes valueOf throw
			// IllegalArgumentException.
			String format = LibrarySource.format().name().toLowerCase();
			StringBuilder sections = new StringBuilder("<Component>\n");
			append(sections, SectionType.Description, model.description);
			append(sections, SectionType.valueOf(format + "_sch"), model.schematic);
			append(sections, SectionType.valueOf(format + "_symbol"), model.drawing);
			append(sections, SectionType.animation, model.animation);
			append(sections, SectionType.Spice, model.spice);
			append(sections, SectionType.purchase, model.purchase);
			text = sections.append("</Component>\n").toString();
		}
		new TextDialog(text, component.name, (byte) -1).setVisible(true);
	}

	/** appends the section with its tags, if it has a text */
	private static void append(StringBuilder sections, SectionType type, String text) {
		// A null text leaves the whole section out, tags included.
		if (text != null) {
			// Tags are chosen by the SectionType ordinal, so the order of its constants decides
			// the tag names.
			sections.append(ComponentModel.openTag(type.ordinal())).append('\n').append(text).append('\n')
					.append(ComponentModel.closeTag(type.ordinal())).append('\n');
		}
	}
}
