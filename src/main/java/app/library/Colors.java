package app.library;

import java.awt.Color;

/**
 * A colour scheme, taken from the colours of the settings
 * ({@link Settings#colors}: background, wires, drawings, text, highlight, accent).
 */
public class Colors {

	public final Color background, wire, drawing, text, highlight;

	private Colors() {
		// This is the order of Settings.colors: 0 background, 1 wire, 2 drawing, 3 text, 4
		// highlight. The array needs at least five entries.
		this.background = Settings.colors[0];
		this.wire = Settings.colors[1];
		this.drawing = Settings.colors[2];
		this.text = Settings.colors[3];
		this.highlight = Settings.colors[4];
	}

	/** @return the scheme in force */
	public static Colors current() {
		// Each call makes a new scheme, so a scheme taken earlier keeps the old colours after the
		// settings change.
		return fromSettings();
	}

	/** @return the colour of a net that has none of its own */
	public static Color defaultColor() {
		return Settings.colors[1];
	}

	/** @return the colour of drawings, as {@code #rrggbb} */
	public static String drawColor() {
		return hex(Settings.colors[2]);
	}

	/** @return a scheme of the settings in force */
	public static Colors fromSettings() {
		return new Colors();
	}

	/** @return the scheme to paint with after a net took its highlight colour */
	public static Colors highlight() {
		return current();
	}

	/** @return the colour of texts, as {@code #rrggbb} */
	public static String textColor() {
		return hex(Settings.colors[3]);
	}

	private static String hex(Color color) {
		// The mask drops alpha, and %06x keeps leading zeros: pure blue gives #0000ff.
		return String.format("#%06x", color.getRGB() & 0xFFFFFF);
	}
}
