package setup.ui;

/**
 * Hidden texts of the browse buttons, one empty entry per language.
 */
public class Strings {

	/**
	 * Holds one entry per language, in the same order as browseTooltips.
	 */
	public byte[][] browseLabels = { {}, {} };

	public byte[][] browseTooltips = { {}, {} };
}
