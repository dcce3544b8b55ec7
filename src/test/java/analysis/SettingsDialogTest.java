/*
 * Edits fields of the settings dialog and presses its save button, while an answerer clicks OK on
 * every message. A valid X scale of 250 is expected to read back as 2.5 after a reload. A Y scale
 * of 5000 is expected to turn yellow, be reported as outside 10 to 1000, and leave no settings
 * file. removeFile deletes the file and reloads after each test.
 */
package analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import app.library.Settings;
import app.library.ViewScale;

/**
 * Settings changed, checked and saved through the settings dialog.
 */
public class SettingsDialogTest {

	@After
	public void removeFile() {
		new File(Settings.settingsFilePath).delete();
		Settings.reload();
	}

	/** The component right after the one that shows the text. */
	private static Component after(Container panel, String text) {
		Component[] all = panel.getComponents();
		for (int i = 0; i < all.length - 1; i++)
			if (all[i] instanceof JTextField && text.equals(((JTextField) all[i]).getText()))
				return all[i + 1];
		throw new AssertionError(text);
	}

	/**
	 * The stopped answerer is returned, so the caller can still read the messages that the save
	 * showed.
	 */
	private static Modals save(SettingsDialog dialog) {
		Modals ok = Modals.answer("OK");
		for (Component c : dialog.bottomPanel.getComponents())
			if ("save".equals(((JButton) c).getText()))
				FileDialogTest.click(c);
		ok.stop();
		return ok;
	}

	@Test(timeout = 20000)
	public void savedValueIsInForceAfterReload() {
		SettingsDialog dialog = new SettingsDialog();
		((JTextField) after(dialog.mainPanel, "VIEW_SCALE_X")).setText("250");
		save(dialog);
		Settings.reload();
		// The field holds hundredths, so 250 becomes a scale of 2.5, compared with no tolerance.
		assertEquals(2.5f, ViewScale.getScaleX(), 0f);
	}

	@Test(timeout = 20000)
	public void numberOutOfRangeIsMarkedAndSavesNothing() {
		SettingsDialog dialog = new SettingsDialog();
		JTextField field = (JTextField) after(dialog.mainPanel, "VIEW_SCALE_Y");
		field.setText("5000");
		Modals ok = save(dialog);
		assertFalse(new File(Settings.settingsFilePath).exists());
		// Yellow marks the offending field, and the file check above shows that nothing was
		// written.
		assertEquals(Color.YELLOW, field.getBackground());
		assertTrue(ok.messages.get(0).toString().contains("between 10 and 1000"));
	}
}
