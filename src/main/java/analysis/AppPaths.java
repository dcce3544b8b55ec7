package analysis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseListener;
import java.util.LinkedList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

import app.library.App;
import app.library.AppWindow;
import app.library.ClickAdapter;
import app.library.LibraryComponent;
import app.library.SchematicElement;

/**
 * The model chooser: lists the components of the current schematic, each with the state of its
 * model in the library, shows the values of the selected one and, on okay, selects it in the
 * main window.
 */
public class AppPaths extends JFrame {

	/** Size of the component buttons and status labels. */
	public final Dimension buttonSize = new Dimension(120, 28);

	/** The component buttons, in the order of the components. */
	public final LinkedList<JComponent> buttonList = new LinkedList<JComponent>();

	/**
	 * One button per component, at the same index as in components and statusLabels.
	 */
	public final JButton[] componentButtons;

	/** State of each component's model: "unknown" until the library was searched. */
	public final JLabel[] statusLabels;

	/** Selects a clicked component button and highlights hovered ones. */
	public final MouseListener mouseListener = new ListMouseListener(this);

	/** The components of the current schematic. */
	private final LinkedList<LibraryComponent> components = new LinkedList<LibraryComponent>();

	private final ComponentInfoPanel infoPanel = new ComponentInfoPanel(this);

	/** Index of the selected component, -1 for none. */
	private int selectedIndex = -1;

	/** Builds the window and shows it. */
	public AppPaths() {
		super("choose a component");
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setSize(new Dimension(720, 480));
		WindowSupport.setIcon(this);
		WindowSupport.center(this);
		// Without an open schematic the list stays empty and both arrays have length 0.
		if (App.current() != null) {
			for (LibraryComponent component : App.current().getLibraryComponents()) {
				// Only type 'c' parts are listed, so every index in this class counts in this
				// filtered list, not in the library's.
				if (component.getTypeCode() == 'c') {
					components.add(component);
				}
			}
		}
		componentButtons = new JButton[components.size()];
		statusLabels = new JLabel[components.size()];
		ComponentListPanel listPanel = new ComponentListPanel(this, components);
		// Two button columns plus 6 px wide, and components + 1 rows of button height plus 2 px,
		// plus 4 px high; e.g. 3 components give 246 x 124.
		listPanel.setPreferredSize(new Dimension(buttonSize.width * 2 + 6, (components.size() + 1) * (buttonSize.height + 2) + 4));

		Container content = getContentPane();
		content.setLayout(new BorderLayout());
		content.add(new JScrollPane(listPanel), BorderLayout.WEST);
		content.add(new JScrollPane(infoPanel), BorderLayout.CENTER);
		content.add(new ButtonPanel(this), BorderLayout.SOUTH);
		// Reads every status label, so each slot of statusLabels must be set by now; an empty slot
		// fails here.
		showModelStates();
		setVisible(true);
	}

	/** Replaces each "unknown" by whether the library holds the component's model. */
	private void showModelStates() {
		for (int i = 0; i < statusLabels.length; i++) {
			boolean found = components.get(i).getComponentModel() != null;
			statusLabels[i].setText(found ? "found" : "not in library");
			statusLabels[i].setForeground(found ? new Color(0, 128, 0) : Color.RED);
		}
	}

	/** Whether a component is selected and there is a main window to select it in. */
	public boolean canApply() {
		// apply() calls AppWindow.instance directly, so it must only run while this is true.
		return selectedIndex >= 0 && AppWindow.instance != null;
	}

	/** Selects the selected component in the main window (its side bar shows it) and closes. */
	public void apply() {
		AppWindow.instance.select(selectedComponent());
		dispose();
	}

	/** Highlights the component's button and shows its values. */
	public void select(int index) {
		// An index of -1 clears the selection and unhighlights every button.
		selectedIndex = index;
		for (int i = 0; i < componentButtons.length; i++) {
			if (i == index) {
				ClickAdapter.highlight(componentButtons[i]);
			} else {
				ClickAdapter.unhighlight(componentButtons[i]);
			}
		}
		infoPanel.showInfo();
	}

	/** @return the button of the selected component, null for none */
	public Component selectedButton() {
		return selectedIndex < 0 ? null : componentButtons[selectedIndex];
	}

	/** @return the selected component, null for none */
	public SchematicElement selectedComponent() {
		return selectedIndex < 0 ? null : components.get(selectedIndex);
	}
}
