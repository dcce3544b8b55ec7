/*
 * Opens the main window, loads a two-component schematic and drives the AppPaths chooser through
 * its component buttons. It checks the button list and status labels, clicks C1 to show its
 * details, then presses okay. Finally it checks that the matching element is selected in the
 * properties panel and that the chooser has closed. The find and click helpers search the Swing
 * tree and send synthetic clicks straight to the listeners.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JTextArea;

import org.junit.Test;

import analysis.AppPaths;
import analysis.Modals;

public class ModelChooserTest {

	/** The first component of the class in the container's tree (with the text, for buttons). */
	private static Component find(Container container, Class<?> type, String text) {
		// The search is depth-first, and a match at this level is returned before its children are
		// searched. When text is given, the cast needs type to be JButton or a subclass.
		for (Component component : container.getComponents()) {
			if (type.isInstance(component) && (text == null || text.equals(((JButton) component).getText()))) {
				return component;
			}
			if (component instanceof Container) {
				Component found = find((Container) component, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void click(Component component) {
		// The listeners are called directly, so the component need not be showing and the click
		// takes effect at once.
		MouseEvent event = new MouseEvent(component, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false);
		for (MouseListener listener : component.getMouseListeners()) {
			listener.mouseClicked(event);
		}
	}

	@Test
	public void listsTheComponentsAndSelectsOneInTheMainWindow() {
		// the setup window shows first (the licence is not activated)
		Modals closer = Modals.close();
		AppWindow window = new AppWindow();
		// The closer is stopped as soon as the window exists.
		closer.stop();
		App.setCurrent(new LibrarySource(new File("src/test/resources/analysis/two.sch"), null));
		AppPaths chooser = new AppPaths();
		assertEquals(2, chooser.componentButtons.length);
		assertEquals("R1", chooser.componentButtons[0].getText());
		assertEquals("C1", chooser.componentButtons[1].getText());
		// the library holds neither model
		assertEquals("not in library", chooser.statusLabels[1].getText());

		click(chooser.componentButtons[1]);
		String info = ((JTextArea) find(chooser, JTextArea.class, null)).getText();
		assertTrue(info, info.contains("Component-Model = Device:C") && info.contains("Rotation = 270 degrees") && info.contains("100n"));

		click(find(chooser, JButton.class, "okay"));
		// Pressing okay is expected to select element index 1, the C1 chosen above.
		assertSame(App.current().elements.get(1), PropertiesPanel.instance.selected);
		assertTrue(!chooser.isDisplayable());
		window.dispose();
	}
}
