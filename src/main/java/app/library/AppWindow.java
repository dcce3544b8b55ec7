package app.library;

import java.awt.Color;
import java.awt.Container;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JScrollPane;

public class AppWindow extends JFrame {

	public static AppWindow instance;

	public static boolean threadEnabled;

	public static BackgroundThread worker;

	public Container contentPane;

	public JScrollPane scrollPane;

	public JMenu recentMenu;

	public void updateLayout() {
		throw new UnsupportedOperationException();
	}

	public static String[] videoExtensions() {
		throw new UnsupportedOperationException();
	}

	public Schematic getSchematic() {
		throw new UnsupportedOperationException();
	}

	public Color getHighlightColor() {
		throw new UnsupportedOperationException();
	}

	public static Simulation getSimulation() {
		throw new UnsupportedOperationException();
	}

	/** shows the schematic in the main window (does nothing without a window) */
	public static void showSource(LibrarySource source) {
		throw new UnsupportedOperationException();
	}
}
