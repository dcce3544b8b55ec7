/*
 * Drives the side bar through real clicks on the drawn schematic. Before each test a Modals step
 * handles every dialog: a colour chooser is answered OK with pick, or Cancel when pick is null,
 * and any other dialog is disposed. Then a main window opens top.sch. The click helper scans the
 * canvas for a pixel of the element and dispatches a click on the scroll pane at the converted
 * point. The tests then read and edit the panel's fields, which the find helper locates.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import analysis.Modals;

/**
 * The side bar shows the element clicked in the view; its fields change the element.
 */
public class PropertiesPanelTest {

	/**
	 * Started in openSchematic and stopped in close, so each test gets its own dialog handler.
	 */
	private Modals closer;

	/** the colour the timer chooses in the colour chooser, null to cancel it */
	private Color pick;

	private AppWindow window;

	private LibrarySource top;

	@Before
	public void openSchematic() {
		// The handler is installed before the window is built, so dialogs raised while the window
		// opens are handled too.
		closer = Modals.each(Dialog.class, new Modals.Step() {
			public void run(Window dialog) {
				JColorChooser chooser = find(dialog, JColorChooser.class, null);
				if (chooser == null) {
					dialog.dispose();
				} else {
					if (pick != null) {
						chooser.setColor(pick);
					}
					find(dialog, AbstractButton.class, pick != null ? "OK" : "Cancel").doClick();
				}
			}
		});
		window = new AppWindow();
		AppState.open(new File("src/test/resources/schematic/top.sch"));
		top = App.getCurrent();
	}

	@After
	public void close() {
		closer.stop();
		window.dispose();
	}

	@Test
	public void clickSelectsComponentWhoseXFieldMovesIt() {
		SchematicElement r1 = top.elements.get(0);
		click(r1);
		assertSame(r1, PropertiesPanel.instance.selected);
		Canvas before = App.getActiveCanvas();
		// The X spinner is found by its tool tip "xtext"; typing into its editor's text field
		// moves the element.
		JTextField x = ((JSpinner.DefaultEditor) find(window.sideBar, JSpinner.class, "xtext").getEditor())
				.getTextField();
		x.setText("3100");
		assertEquals(3100, r1.position.x);
		// Moving the element is expected to give a new active canvas, so the old one is read
		// first.
		assertNotSame(before, App.getActiveCanvas());
		// Arithmetic is accepted: 3000+2*100 gives 3200.
		x.setText("3000+2*100");
		assertEquals(3200, r1.position.x);
		// Text that cannot be parsed turns the field red and leaves the position at 3200.
		x.setText("3a");
		assertEquals(Color.RED, x.getBackground());
		assertEquals(3200, r1.position.x);
	}

	/** The side bar's content is high enough for its last row, and a row's click shows its new state. */
	@Test
	public void contentHoldsEveryRowAndARowShowsItsState() throws Exception {
		String root = FileUtil.rootDir;
		// rootDir points at a scratch root holding only imgs/off.png, a 4x4 image, and is restored
		// straight after the click that fills the panel.
		FileUtil.rootDir = new File(FileUtil.workDir(), "root").getPath();
		File off = new File(FileUtil.rootDir, "imgs/off.png");
		off.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", off);
		try {
			click(top.elements.get(0));
		} finally {
			FileUtil.rootDir = root;
		}
		Container content = (Container) find(PropertiesPanel.instance, JScrollPane.class, null).getViewport().getView();
		// Sizing the content to its preferred size and laying it out gives every row real bounds
		// to check against the height.
		content.setSize(content.getPreferredSize());
		content.doLayout();
		JLabel state = null;
		for (Component c : content.getComponents()) {
			assertTrue(c.getY() + c.getHeight() <= content.getHeight());
			// The last row with an icon is kept as the state label.
			if (c instanceof JLabel && ((JLabel) c).getIcon() != null) {
				state = (JLabel) c;
			}
		}
		// the hidden Datasheet property is shown: there is no image of that state
		state.dispatchEvent(new MouseEvent(state, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
		assertNull(state.getIcon());
		assertEquals("on", state.getText());
	}

	@Test
	public void swatchSetsNetColourOnOkayOnly() {
		// Element 3 of top.sch is a wire whose net is the window's schematic, as the next
		// assertion checks.
		Wire wire = (Wire) top.elements.get(3);
		click(wire);
		assertSame(wire.net, window.getSchematic());
		JComponent swatch = PropertiesPanel.instance.swatchButton;
		pick = Color.MAGENTA;
		swatch.dispatchEvent(new MouseEvent(swatch, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
		assertEquals(Color.MAGENTA, wire.net.color);
		// With pick null the dialog step cancels the chooser, so the colour stays magenta.
		pick = null;
		swatch.dispatchEvent(new MouseEvent(swatch, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
		assertEquals(Color.MAGENTA, wire.net.color);
	}

	/** clicks the view where the element is drawn */
	private void click(SchematicElement element) {
		// Scans row by row from the top left and stops at the first pixel that elementAt maps to
		// the element.
		Canvas canvas = App.getActiveCanvas();
		Point at = null;
		for (int y = 0; at == null && y < canvas.getHeight(); y++) {
			for (int x = 0; at == null && x < canvas.getWidth(); x++) {
				if (canvas.elementAt(x, y) == element) {
					at = new Point(x, y);
				}
			}
		}
		// The pixel is in the image label's coordinates and is converted to the scroll pane's
		// before the click is dispatched.
		Point p = SwingUtilities.convertPoint(window.imagePanel.imageLabel, at, window.scrollPane);
		window.scrollPane.dispatchEvent(new MouseEvent(window.scrollPane, MouseEvent.MOUSE_CLICKED, 0, 0, p.x, p.y,
				1, false, MouseEvent.BUTTON1));
	}

	/** the first component of the type whose text (buttons) or tool tip (others) is the text */
	private static <T extends Component> T find(Container root, Class<T> type, String text) {
		// The search is depth-first. A button is matched by its text and any other component by
		// its tool tip, so matching on text needs a JComponent.
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && (text == null || text.equals(c instanceof AbstractButton
					? ((AbstractButton) c).getText() : ((JComponent) c).getToolTipText()))) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T found = find((Container) c, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
