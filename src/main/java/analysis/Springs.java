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

	public static app.library.Pin findPin(app.library.Schematic p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean isConnected(app.library.Pin p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean isInterconnect(app.library.Schematic p0) {
		throw new UnsupportedOperationException();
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
