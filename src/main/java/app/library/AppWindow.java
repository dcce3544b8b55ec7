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

	/** The results of the last analysis run (set by App.perform). */
	static Simulation simulation;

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

	/** @return the results of the last analysis run, null before any run */
	public static Simulation getSimulation() {
		return simulation;
	}

	/** shows the schematic in the main window (does nothing without a window) */
	public static void showSource(LibrarySource source) {
		throw new UnsupportedOperationException();
	}
}
