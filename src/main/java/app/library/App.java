package app.library;

import java.io.File;
import java.util.LinkedList;

/**
 * The start of the program and the state shared by its screens.
 */
public class App {

	/**
	 * Reads the settings, builds the main window (the setup window shows first while the licence
	 * is not activated) and shows it.
	 * @param args a schematic file to open, if given
	 */
	public static void main(String[] args) {
		// Settings come first: the window's constructor paints its empty view in Colors.current(),
		// which reads Settings.colors.
		Settings.reload();
		new AppWindow().setVisible(true);
		if (args.length > 0) {
			// Opened only after the window exists, because AppWindow.showSource does nothing while
			// AppWindow.instance is null.
			AppState.open(new File(args[0]));
		}
	}

	/** the models of the component library */
	public static LinkedList<ComponentModel> componentModels = new LinkedList<ComponentModel>();

	/** the view the main window shows while no schematic is shown */
	public static Canvas defaultCanvas;

	/**
	 * Stays null until the first isActivated call creates it.
	 */
	public static LicenseState productInfo;

	public static AppWindow window;

	/** The parts of complex values chosen for display (ComplexValueDialog). */
	private static ComplexValue complexState;

	/** the schematic shown */
	private static LibrarySource current;

	/** the schematic shown, or null */
	public static LibrarySource current() {
		return current;
	}

	/** Redraws the view in the colours, after the user changed an element. */
	public static void enforceStyle(Colors colors) {
		AppState.update(colors);
	}

	/** @return the view of the schematic shown in the main window, null while none is shown */
	public static Canvas getActiveCanvas() {
		return AppWindow.instance == null ? null : AppWindow.instance.canvas;
	}

	/** the same as {@link #current()} */
	public static LibrarySource getCurrent() {
		return current();
	}

	/** the loaded schematics: the top file of the one shown and its sheets */
	public static LinkedList<LibrarySource> getSchematics() {
		LinkedList<LibrarySource> schematics = new LinkedList<LibrarySource>();
		if (current != null) {
			LibrarySource top = current;
			// Climbs from a sheet to its top file, so the list is the same whichever sheet of a
			// schematic is shown.
			while (top.sheet != null) {
				top = top.sheet.getSource();
			}
			LibrarySource.collect(top, schematics);
		}
		return schematics;
	}

	/** the ground net: the net named GND (by a power flag or a label), or null */
	public static Schematic ground() {
		for (Schematic net : LibrarySource.schematics()) {
			if ("GND".equals(net.label)) {
				return net;
			}
		}
		return null;
	}

	/** @return whether a licence is in force: not for type 0; the licence state is read on the first call */
	public static boolean isActivated() {
		if (productInfo == null) {
			productInfo = new LicenseState();
		}
		return productInfo.licenseType != 0;
	}

	/** Runs the analysis; its results, if it gives any, become {@link AppWindow#getSimulation()}. */
	public static void perform(AnalysisAction action) {
		Simulation simulation = action.run();
		// A run without results keeps the results of the previous run.
		if (simulation != null) {
			AppWindow.simulation = simulation;
		}
	}

	/** makes the schematic the one shown and shows it in the main window */
	public static void setCurrent(LibrarySource source) {
		// Set before showSource, because showSource redraws through AppState.update, which reads
		// getCurrent().
		current = source;
		AppWindow.showSource(source);
	}

	/** @return the parts of complex values chosen for display, null before the first choice */
	public static ComplexValue state() {
		return complexState;
	}

	/** Keeps the parts of complex values chosen for display. */
	public static void update(ComplexValue value) {
		complexState = value;
	}
}
