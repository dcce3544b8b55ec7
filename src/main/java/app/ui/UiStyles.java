package app.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import app.library.Settings;

/**
 * Shared fonts and border colours plus two helpers: setFocusBehavior keeps a single
 * FocusBehaviorListener per component, and applyBorder changes a border colour, fading it when a
 * LineBorder is already present.
 */
public class UiStyles {
	public static final Font titleFont = new Font(Font.DIALOG, Font.PLAIN, 14);
	public static final Font labelFont = new Font(Font.DIALOG, Font.PLAIN, 12);
	public static final Color defaultBorderColor = Settings.accentColor;
	public static final Color hoverBorderColor = new Color(0x1872AD);
	public static final Color pressedBorderColor = new Color(0x00C1CC);
	public static final Color idleBorderColor = Color.LIGHT_GRAY;

	public static void setFocusBehavior(boolean isEditable, JComponent comp) {

		// remove earlier instances
		FocusListener[] a;
		a = comp.getFocusListeners();

		// Removing earlier listeners first means calling this again, say to switch a field between
		// editable and read-only, leaves one such listener instead of stacking them.
		for (int i = 0; i < a.length; i++) {
			if (a[i] instanceof FocusBehaviorListener)
				comp.removeFocusListener(a[i]);
		}

		FocusBehaviorListener b;
		b = new FocusBehaviorListener(isEditable, comp);
		comp.addFocusListener(b);
		// Runs the listener's focus-lost handling once right away, before any real focus event.
		b.focusLost(null);
	}

	public static void applyBorder(JComponent component, Color color) {

		Border b;
		// Only an existing LineBorder can be faded because BorderFadeThread reads its colour,
		// thickness and corners; any other or missing border is replaced at once with a plain line
		// border.
		if ((b = component.getBorder()) != null && b instanceof LineBorder) {
			new BorderFadeThread(component, color).start();
			return;
		}
		component.setBorder(BorderFactory.createLineBorder(color));
	}
}
