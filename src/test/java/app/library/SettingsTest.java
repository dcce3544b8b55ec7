/*
 * Writes a settings file in a fixed line layout, reloads Settings and checks the view scale that
 * results. After each test the file and its folder are deleted and Settings is reloaded, so the
 * defaults return.
 */
package app.library;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.junit.After;
import org.junit.Test;

/**
 * Reading the settings file in the format that SettingsDialog.buildSettingsText writes.
 */
public class SettingsTest {

	private final File file = new File(Settings.settingsFilePath);

	@After
	public void removeFile() {
		file.delete();
		file.getParentFile().delete();
		Settings.reload();
	}

	/** Writes a settings file with the given whole numbers (view scale x, y). */
	private void write(String wholeNumbers) throws IOException {
		file.getParentFile().mkdirs();
		// The draw colour is written as the signed int that getRGB returns.
		final int draw = new Color(0x123456).getRGB();
		final Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		out.write("settings for test:\n1;\n2;0;3;1;4;20;5;2;\n" + wholeNumbers + "\n\n0.5;-2.0;\n0;\n"
			+ "-1;-1;" + draw + ";-1;-1;-1;\n\nparts;name;about;more;/a;/b;/c;/d;");
		out.close();
	}

	@Test
	public void wholeNumberOutsideItsRangeKeepsTheDefault() throws IOException {
		// The x value 5000 is out of range, so scale x keeps its default of 1; scale y is expected
		// to be 0.5.
		write("5000;50;");
		Settings.reload();
		assertEquals(1f, ViewScale.getScaleX(), 0f);
		assertEquals(0.5f, ViewScale.getScaleY(), 0f);
	}
}
