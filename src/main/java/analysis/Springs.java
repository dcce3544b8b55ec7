package analysis;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import javax.swing.JComponent;
import javax.swing.SpringLayout;

/**
 * The placement helpers under the names the side bar uses; they are those of {@link LayoutHelper}.
 */
public class Springs {

	/** The value, at least min. */
	public static int clamp(int min, int value) {
		// Returns the larger of the two: clamp(4, 2) gives 4 and clamp(4, 9) gives 9.
		return LayoutHelper.max(min, value);
	}

	/** The candidate that reads best on the background. */
	public static Color contrast(Color background, Color[] candidates) {
		return LayoutHelper.contrastColor(background, candidates);
	}

	/**
	 * A pin of the net: the first pin of a component, flag or sheet on it, else an end of its
	 * first wire; null for a net without wires or pins.
	 */
	public static app.library.Pin findPin(app.library.Schematic net) {
		java.util.LinkedList<app.library.Pin> pins = pinsOn(net);
		if (!pins.isEmpty()) {
			// Pins of components, flags or sheets take precedence over wire ends. A net with both
			// therefore returns such a pin.
			return pins.getFirst();
		}
		// Only the first end of the first wire is used; a net with neither pins nor wires gives
		// null.
		return net.wires.isEmpty() ? null : net.wires.getFirst().ends()[0];
	}

	/** Whether the pin belongs to a net (touches another pin or a wire). */
	public static boolean isConnected(app.library.Pin pin) {
		return pin.net != null;
	}

	/** Whether the net joins two or more pins of components, flags or sheets. */
	public static boolean isInterconnect(app.library.Schematic net) {
		// Wires do not count here, so one pin plus any number of wires is not an interconnect.
		return pinsOn(net).size() > 1;
	}

	/** the pins of components, flags and sheets of the loaded schematics on the net */
	private static java.util.LinkedList<app.library.Pin> pinsOn(app.library.Schematic net) {
		java.util.LinkedList<app.library.Pin> pins = new java.util.LinkedList<app.library.Pin>();
		// Every loaded schematic is scanned on each call, so the cost grows with the total number
		// of elements.
		for (app.library.LibrarySource source : app.library.App.getSchematics()) {
			for (app.library.SchematicElement element : source.elements) {
				// Wires and labels are skipped, so their ends are never counted as pins.
				if (!element.isWire() && !element.isLabel()) {
					for (app.library.Pin pin : element.getParts()) {
						// Nets are compared by identity: a pin counts only when it refers to this
						// same net object.
						if (pin.net == net) {
							pins.add(pin);
						}
					}
				}
			}
		}
		return pins;
	}

	/** Ties the right edge of the component to the right edge of the container, gap pixels in. */
	public static void pinEdge(Component component, Container container, SpringLayout layout, int gap) {
		LayoutHelper.pad(component, container, layout, gap);
	}

	/** Places the component at the top left corner of the container. */
	public static void place(Component component, Container container, SpringLayout layout) {
		LayoutHelper.placeFirst(component, container, layout);
	}

	/** Places the component at the top left corner of the container, gap pixels in. */
	public static void place(JComponent component, Container container, SpringLayout layout, int gap) {
		LayoutHelper.placeFirst(component, container, layout, gap);
	}

	/** Places the component below the reference. */
	public static void place(Component component, JComponent reference, Container container, SpringLayout layout) {
		LayoutHelper.placeAfter(component, reference, container, layout);
	}

	/**
	 * Places the label across the top of the container; both side edges are set, so the caller
	 * may then tie one of them to the other.
	 */
	public static void placeFirst(app.ui.HoverLabel label, Container container, SpringLayout layout) {
		LayoutHelper.placeFirst(label, container, layout);
		// Tying the east edge after the west one stretches the label across the container, 2
		// pixels short of its right edge.
		LayoutHelper.pad(label, container, layout, 2);
	}
}
