package app.library;

import java.awt.Component;
import java.util.LinkedList;

import app.ui.HoverLabel;

/**
 * The alternatives of a component: the library models whose name fits the component's model.
 */
public class ComponentSource {

	final LinkedList<ComponentModel> models = new LinkedList<ComponentModel>();

	ComponentSource(SpiceElement element) {
		String model = element.getModel();
		if (model != null) {
			// Takes the part after the last ':' ("lib:R" gives "R"); a name without ':' stays
			// whole, since lastIndexOf gives -1. A candidate matches either the full name or the
			// short one.
			String shortName = model.substring(model.lastIndexOf(':') + 1);
			for (ComponentModel candidate : App.componentModels) {
				if (model.equals(candidate.name) || shortName.equals(candidate.name)) {
					models.add(candidate);
				}
			}
		}
	}

	/** one label per alternative, showing its name, its description as tool tip */
	public Component[] getComponents() {
		// A component with no model, or with no matching model, gives an empty array.
		Component[] components = new Component[models.size()];
		for (int i = 0; i < components.length; i++) {
			HoverLabel label = new HoverLabel(models.get(i).name);
			label.setToolTipText(models.get(i).description);
			components[i] = label;
		}
		return components;
	}
}
