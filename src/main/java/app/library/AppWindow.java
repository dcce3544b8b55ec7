package app.library;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;

import analysis.AnalysisDialog;
import analysis.AppPaths;
import analysis.ComplexValueDialog;
import analysis.EditCurvesDialog;
import analysis.Element;
import analysis.FileDialog;
import analysis.HarmonizeFrame;
import analysis.QrCameraDialog;
import analysis.SchematicChooserFrame;
import analysis.SettingsDialog;
import analysis.SetupWindow;
import analysis.WindowSupport;
import app.ui.ExtensionFileFilter;

/**
 * The main window: the menu bar, the view of the schematic shown (its {@link Canvas} in an
 * {@link ImagePanel}) and the side bar with the properties of the selected element.
 */
public class AppWindow extends JFrame {

	public static AppWindow instance;

	/** whether a {@link BackgroundThread} redraws the view after it changed its size */
	public static boolean threadEnabled;

	public static BackgroundThread worker;

	public Container contentPane;

	public JScrollPane scrollPane;

	public JMenu recentMenu;

	/** The results of the last analysis run (set by App.perform). */
	static Simulation simulation;

	final ImagePanel imagePanel = new ImagePanel();

	final SideBar sideBar;

	final LinkMenu linkMenu = new LinkMenu();

	/** the view shown, null while no schematic is shown */
	Canvas canvas;

	/** the highlighted net: the net of the selected wire */
	private Schematic highlighted;

	/**
	 * Builds the main window (the setup window shows first while the licence is not activated).
	 */
	public AppWindow() {
		WindowSupport.prepareTitle(this);
		// Set before the rest is built, so code run from the constructor already finds this window
		// through instance.
		instance = this;
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		WindowSupport.setIcon(this);
		contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		scrollPane = new JScrollPane();
		contentPane.add(scrollPane, BorderLayout.CENTER);
		// sideBar is final, so it must be assigned here, in the constructor.
		sideBar = new SideBar((JComponent) contentPane);
		contentPane.add(sideBar, BorderLayout.EAST);
		// buildMenuBar sets recentMenu, which is null before this line.
		setJMenuBar(buildMenuBar());
		new RecentFiles().setVisible(true);
		// The empty view stays shown until a schematic is opened.
		App.defaultCanvas = new Canvas(null, Colors.current(), null);
		imagePanel.setImage(App.defaultCanvas);
		setSize(1000, 700);
		setLocationRelativeTo(null);
	}

	private JMenuBar buildMenuBar() {
		JMenuBar bar = new JMenuBar();
		JMenu menu = new JMenu("File");
		item(menu, "Open schematic");
		recentMenu = new JMenu("Recent files");
		menu.add(recentMenu);
		item(menu, "Open from QR code");
		item(menu, "Save image");
		item(menu, "Export image");
		bar.add(menu);
		menu = new JMenu("Schematic");
		item(menu, "Choose schematic");
		item(menu, "Model chooser");
		item(menu, "Analysis");
		item(menu, "Complex values");
		item(menu, "Edit curves");
		bar.add(menu);
		menu = new JMenu("Library");
		item(menu, "Library list");
		item(menu, "Harmonize KiCad libraries");
		bar.add(menu);
		menu = new JMenu("Settings");
		item(menu, "Program settings");
		item(menu, "External programs");
		bar.add(menu);
		bar.add(linkMenu);
		return bar;
	}

	private static void item(JMenu menu, String text) {
		// All items share one kind of listener that goes by the item's text. A text here must
		// match a case in MenuListener, or the item opens the setup window.
		menu.add(new JMenuItem(text)).addActionListener(new MenuListener());
	}

	/** Sets up the new scroll pane of the view (after the view changed its size): 16 pixels a step. */
	public void updateLayout() {
		// A step of 16 pixels per arrow click or wheel notch, instead of the scroll bar's default
		// of 1.
		scrollPane.getHorizontalScrollBar().setUnitIncrement(16);
		scrollPane.getVerticalScrollBar().setUnitIncrement(16);
	}

	/** @return the extensions of video files */
	public static String[] videoExtensions() {
		return new String[] { "avi", "mp4", "mkv", "mov", "webm" };
	}

	/** @return the highlighted net, or null */
	public Schematic getSchematic() {
		return highlighted;
	}

	/** @return the colour of the highlighted net */
	public Color getHighlightColor() {
		return Colors.current().highlight;
	}

	/** @return the results of the last analysis run, null before any run */
	public static Simulation getSimulation() {
		return simulation;
	}

	/**
	 * Selects the element: the side bar shows it, the net of a wire is highlighted, the view is
	 * redrawn.
	 * @param element the element, or null to select none
	 */
	public void select(Element element) {
		// Only a wire highlights a net. Selecting any other element, or none, clears the
		// highlight.
		highlighted = element != null && element.isWire() ? ((Wire) element).net : null;
		sideBar.panel.setComponent(element);
		// Redraws so that the new highlight shows.
		AppState.update(Colors.current());
	}

	/** shows the schematic in the main window (does nothing without a window) */
	public static void showSource(LibrarySource source) {
		if (instance != null) {
			// The link menu follows the schematic that is now shown.
			instance.linkMenu.update(source);
			// Clears the selection left from the previous schematic and redraws the new one.
			instance.select(null);
		}
	}

	/** Opens the screen of a menu item. */
	private static final class MenuListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// "External programs" has no case of its own, so it falls to the default and opens the
			// setup window.
			switch (e.getActionCommand()) {
			case "Open schematic":
				File file = FileDialog.showDialog(Settings.get(PathOption.CIRCUIT_DIR),
						new ExtensionFileFilter(".sch"), (byte) 2, (byte) 0);
				if (file != null) {
					AppState.open(file);
				}
				break;
			case "Open from QR code":
				new QrCameraDialog().setVisible(true);
				break;
			case "Save image":
				ImageSaver.saveCurrentImage();
				break;
			case "Export image":
				ImageSaver.exportImage();
				break;
			case "Choose schematic":
				// Does nothing while no schematic is shown.
				if (App.getCurrent() != null) {
					new SchematicChooserFrame().setVisible(true);
				}
				break;
			case "Model chooser":
				new AppPaths();
				break;
			case "Analysis":
				new AnalysisDialog().setVisible(true);
				break;
			case "Complex values":
				new ComplexValueDialog().setVisible(true);
				break;
			case "Edit curves":
				new EditCurvesDialog().setVisible(true);
				break;
			case "Library list":
				LibraryTools.ensureLibraryListExists();
				break;
			case "Harmonize KiCad libraries":
				new HarmonizeFrame().setVisible(true);
				break;
			case "Program settings":
				new SettingsDialog().setVisible(true);
				break;
			default:
				new SetupWindow().setVisible(true);
			}
		}
	}
}
