package app.library;

import java.io.File;

public class AppState {

	/** @return a new view of the schematic shown, painted in the colours */
	public static Canvas canvasFor(Colors colors) {
		return new Canvas(App.getCurrent(), colors,
				AppWindow.instance == null ? null : AppWindow.instance.getSchematic());
	}

	/**
	 * Opens a schematic file: loads it with its sheets, shows it and puts it on top of the recent
	 * files.
	 */
	public static void open(File file) {
		// If loading throws, the file is not added to the recent files.
		App.setCurrent(new LibrarySource(file, null));
		new RecentFiles().addRecentFile(file);
	}

	/** the same as {@link #open(File)} */
	public static void openFile(File file) {
		open(file);
	}

	/** Paints the views in the colours (after the settings changed). */
	public static void setColors(Colors colors) {
		// The empty view is rebuilt as well, so it also takes the new colours.
		App.defaultCanvas = new Canvas(null, colors, null);
		update(colors);
	}

	/** Redraws the view of the main window in the colours (does nothing without a window). */
	public static void update(Colors colors) {
		AppWindow window = AppWindow.instance;
		if (window != null) {
			// With no schematic shown, the view falls back to the empty default canvas.
			window.canvas = App.getCurrent() == null ? null : canvasFor(colors);
			window.imagePanel.setImage(window.canvas == null ? App.defaultCanvas : window.canvas);
		}
	}

	/**
	 * Redraws the view in the colours in force.
	 * @param keepSelection false to select nothing first (after the model failed to load)
	 */
	public static void update(boolean keepSelection) {
		// select(null) redraws by itself through AppState.update, so only the other case has to
		// redraw here.
		if (!keepSelection && AppWindow.instance != null) {
			AppWindow.instance.select(null);
		} else {
			update(Colors.current());
		}
	}
}
