package analysis;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import javax.swing.JComponent;
import javax.swing.SpringLayout;

public class Springs {

	public static int clamp(int p0, int p1) {
		throw new UnsupportedOperationException();
	}

	public static Color contrast(Color p0, Color[] p1) {
		throw new UnsupportedOperationException();
	}

	/**
	 * A pin of the net: the first pin of a component, flag or sheet on it, else an end of its
	 * first wire; null for a net without wires or pins.
	 */
	public static app.library.Pin findPin(app.library.Schematic net) {
		java.util.LinkedList<app.library.Pin> pins = pinsOn(net);
		if (!pins.isEmpty()) {
			return pins.getFirst();
		}
		return net.wires.isEmpty() ? null : net.wires.getFirst().ends()[0];
	}

	/** Whether the pin belongs to a net (touches another pin or a wire). */
	public static boolean isConnected(app.library.Pin pin) {
		return pin.net != null;
	}

	/** Whether the net joins two or more pins of components, flags or sheets. */
	public static boolean isInterconnect(app.library.Schematic net) {
		return pinsOn(net).size() > 1;
	}

	/** the pins of components, flags and sheets of the loaded schematics on the net */
	private static java.util.LinkedList<app.library.Pin> pinsOn(app.library.Schematic net) {
		java.util.LinkedList<app.library.Pin> pins = new java.util.LinkedList<app.library.Pin>();
		for (app.library.LibrarySource source : app.library.App.getSchematics()) {
			for (app.library.SchematicElement element : source.elements) {
				if (!element.isWire() && !element.isLabel()) {
					for (app.library.Pin pin : element.getParts()) {
						if (pin.net == net) {
							pins.add(pin);
						}
					}
				}
			}
		}
		return pins;
	}

	public static void pinEdge(Component p0, Container p1, SpringLayout p2, int p3) {
		throw new UnsupportedOperationException();
	}

	public static void place(Component p0, Container p1, SpringLayout p2) {
		throw new UnsupportedOperationException();
	}

	public static void place(JComponent p0, Container p1, SpringLayout p2, int p3) {
		throw new UnsupportedOperationException();
	}

	public static void place(Component p0, JComponent p1, Container p2, SpringLayout p3) {
		throw new UnsupportedOperationException();
	}

	public static void placeFirst(app.ui.HoverLabel p0, Container p1, SpringLayout p2) {
		throw new UnsupportedOperationException();
	}
}
