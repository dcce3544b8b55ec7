package app.library;

import java.util.LinkedList;

public class App {

	public static LinkedList<ComponentModel> componentModels;

	public static Canvas defaultCanvas;

	public static LicenseState productInfo;

	public static AppWindow window;

	/** The parts of complex values chosen for display (ComplexValueDialog). */
	private static ComplexValue complexState;

	public static LibrarySource current() {
		throw new UnsupportedOperationException();
	}

	public static void enforceStyle(Colors p0) {
		throw new UnsupportedOperationException();
	}

	public static Canvas getActiveCanvas() {
		throw new UnsupportedOperationException();
	}

	public static LibrarySource getCurrent() {
		throw new UnsupportedOperationException();
	}

	public static LibrarySource getInstance() {
		throw new UnsupportedOperationException();
	}

	public static LinkedList<LibrarySource> getSchematics() {
		throw new UnsupportedOperationException();
	}

	public static Schematic ground() {
		throw new UnsupportedOperationException();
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
		if (simulation != null) {
			AppWindow.simulation = simulation;
		}
	}

	public static void setCurrent(LibrarySource p0) {
		throw new UnsupportedOperationException();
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
