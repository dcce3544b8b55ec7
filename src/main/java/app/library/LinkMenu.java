package app.library;

import java.util.LinkedList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import analysis.Element;

/**
 * The Links menu: one item per purchase entry ({@link UrlEntry}, one per line of a purchase
 * section) of the component models of the schematic shown; a click opens the entry's URL.
 */
public class LinkMenu extends JMenu {

	public LinkedList<UrlEntry> entries = new LinkedList<UrlEntry>();

	public LinkMenu() {
		super("Links");
	}

	/**
	 * Lists the purchase entries of the schematic's component models, each model once.
	 * @param source the schematic, or null for none
	 */
	void update(LibrarySource source) {
		// Items and entries are rebuilt together, so an item's position in the menu is its index
		// in entries.
		removeAll();
		entries = new LinkedList<UrlEntry>();
		LinkedList<ComponentModel> models = new LinkedList<ComponentModel>();
		if (source != null) {
			for (Element element : source.elements) {
				ComponentModel model = element.getComponentModel();
				// A model used by several elements lists its entries only once; contains compares
				// with equals.
				if (model != null && model.purchase != null && !models.contains(model)) {
					models.add(model);
					for (String line : model.purchase.split("\n")) {
						UrlEntry entry = new UrlEntry(line);
						// Lines from which UrlEntry reads no URL add no item.
						if (entry.url != null) {
							addEntry(entry);
						}
					}
				}
			}
		}
	}

	/** adds an item that shows the title (else the URL), the detail as tool tip */
	private void addEntry(UrlEntry entry) {
		JMenuItem item = new JMenuItem(entry.title != null ? entry.title : entry.url);
		item.setToolTipText(entry.detail);
		// The index is taken before the entry is added, so it is the new entry's position in
		// entries.
		item.addMouseListener(new RecentItemListener(this, (byte) entries.size()));
		entries.add(entry);
		add(item);
	}
}
