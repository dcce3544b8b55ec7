package app.library;

import java.awt.Color;
import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The program settings: their values, ranges and defaults; where the library lies, and the
 * folder last used to save a text.
 * The settings file in the data folder has the format that
 * {@code SettingsDialog.buildSettingsText} writes: a title line, then one
 * line each for the language, the spinner values, the whole numbers, the
 * natural numbers, the decimal numbers, the yes/no settings, the colours,
 * the sizes and the texts, each value followed by {@code ;}.
 */
public class Settings {

	/** the folder of the last saved text */
	public static String directory = System.getProperty("user.home");

	/** the library list */
	public static String fileList = LibraryPaths.listFile;

	/** the library folder */
	public static String libraryDir = LibraryPaths.libraryDir;

	/** remembers the file's folder as the one to start from next time */
	public static void remember(File file) {
		// The name is made absolute first, so a relative name still has a parent folder.
		directory = file.getAbsoluteFile().getParent();
	}

	/** Background of selected labels and default border colour. */
	public static Color accentColor;

	/** Background of highlighted entries in file lists. */
	public static Color highlightColor;

	/** The settings file. */
	public static String settingsFilePath = FileUtil.appFile("settings.txt").getPath();

	/** The value each spinner starts with: the setting in force per {@link Key}. */
	public static int[] spinnerDefaults;

	/*
	 * Per Key: COMPLEX_CURRENT, COMPLEX_INDEPENDENT, COMPLEX_VOLTAGE (ComplexPart
	 * ordinals), CURVE_FILL_DEFAULT, DESCRIPTION_MODE, DESCRIPTION_TEXT_SIZE,
	 * MAX_NR_RECENT_FILES, QR_AUTO_LOAD_MODE.
	 */
	public static int[] spinnerMinimums = { 0, 0, 0, 0, 0, 6, 1, 0 };

	/**
	 * Same order as spinnerMinimums, e.g. DESCRIPTION_TEXT_SIZE 6 to 40, MAX_NR_RECENT_FILES 1 to
	 * 30.
	 */
	public static int[] spinnerMaximums = { 4, 4, 4, 1, 5, 40, 30, 2 };

	public static int[] wholeNumberValues;

	/* Per WholeNumberKey: the view scale in percent. */
	public static int[] wholeNumberMins = { 10, 10 };

	/**
	 * Scales from 10 to 1000 percent; the default is 100.
	 */
	public static int[] wholeNumberMaxs = { 1000, 1000 };

	public static int[] naturalNumberValues;

	public static float[] decimalValues;

	public static boolean[] booleanValues;

	/** Background, wires, drawings, text, highlight, accent; see {@link Colors}. */
	public static Color[] colors;

	public static Dimension[] schematicSizes;

	public static String[] textValues;

	public static byte[][][] spinnerTooltipKeys = hidden(Key.values().length);

	public static byte[][][] wholeNumberTooltipKeys = hidden(WholeNumberKey.values().length);

	public static byte[][][] naturalNumberTooltipKeys = hidden(NaturalKey.values().length);

	public static byte[][][] booleanTooltipKeys = hidden(BooleanKey.values().length);

	public static byte[][][] decimalTooltipKeys = hidden(DecimalKey.values().length);

	public static byte[][][] textTooltipKeys = hidden(TextKey.values().length);

	/** Number of GUI languages. */
	private static final int LANGUAGES = 2;

	private static byte language;

	static {
		// Runs after every field initializer above, so the ranges and settingsFilePath are set
		// when reload reads them.
		reload();
	}

	/** @return the value of a spinner setting */
	public static byte get(Key key) {
		// Returns the value in force, not the start default. The byte cast keeps it, since no
		// maximum exceeds 40.
		return (byte) spinnerDefaults[key.ordinal()];
	}

	/** @return the folder of a path option */
	public static String get(PathOption option) {
		// The option's name must be a TextKey name, else valueOf throws IllegalArgumentException.
		return textValues[TextKey.valueOf(option.name()).ordinal()];
	}

	/** @return the index of the GUI language */
	public static byte languageIndex(Options option) {
		// The option is not read; there is a single language setting.
		return language;
	}

	/** @return whether a yes/no feature is switched on */
	public static boolean isEnabled(Features feature) {
		// Feature names must equal BooleanKey names.
		return booleanValues[BooleanKey.valueOf(feature.name()).ordinal()];
	}

	/**
	 * Sets the defaults, then reads the settings file; a value that cannot
	 * be read, or lies outside its range, keeps its default.
	 */
	public static void reload() {
		// The defaults are set anew on each call, so a reload drops the values of an earlier file.
		language = 0;
		// These follow Key order, and each lies within its range above, e.g. 12 within 6 to 40.
		spinnerDefaults = new int[] { 0, 0, 0, 0, 1, 12, 10, 1 };
		wholeNumberValues = new int[] { 100, 100 };
		naturalNumberValues = new int[NaturalKey.values().length];
		decimalValues = new float[] { 1f, 1f };
		booleanValues = new boolean[] { true };
		// Indexes 4 and 5 feed highlightColor and accentColor at the end.
		colors = new Color[] { Color.WHITE, new Color(0x008000), new Color(0x840000),
			new Color(0x000084), new Color(0xFFF0A0), new Color(0x3C78B4) };
		// These entries stay null; the sizes line of the file is never read.
		schematicSizes = new Dimension[SizeKey.values().length];
		final String home = System.getProperty("user.home");
		textValues = new String[] { "components", "title", "info", "expand",
			home, home, home, home };
		// Ten slots: the title line, which is ignored, and nine value lines. Missing lines stay
		// null, and every reader below skips a null line.
		final String[][] lines = new String[10][];
		try {
			final BufferedReader reader = new BufferedReader(new InputStreamReader(
				new FileInputStream(settingsFilePath), "UTF-8"));
			try {
				String line;
				for (int lineIndex = 0; lineIndex < lines.length && (line = reader.readLine()) != null; lineIndex++) {
					// Limit -1 keeps trailing empty pieces, e.g. "1;2;" gives "1", "2" and "".
					lines[lineIndex] = line.split(";", -1);
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			// no file: the defaults stay
		}
		// A one-entry array lets readNumbers keep the language within 0 to LANGUAGES - 1.
		final int[] languageValue = { language };
		readNumbers(lines[1], languageValue, new int[] { 0 }, new int[] { LANGUAGES - 1 });
		language = (byte) languageValue[0];
		readNumbers(lines[2], spinnerDefaults, spinnerMinimums, spinnerMaximums);
		readNumbers(lines[3], wholeNumberValues, wholeNumberMins, wholeNumberMaxs);
		// The bounds are null, so any whole number is taken.
		readNumbers(lines[4], naturalNumberValues, null, null);
		// Decimal values get no range check.
		for (int i = 0; lines[5] != null && i < decimalValues.length && i < lines[5].length; i++) {
			try {
				decimalValues[i] = Float.parseFloat(lines[5][i].trim());
			} catch (NumberFormatException e) {
				// keep the default
			}
		}
		for (int i = 0; lines[6] != null && i < booleanValues.length && i < lines[6].length; i++) {
			// Only "1" counts as yes. Any other text, even text that cannot be read, turns the
			// setting off and does not keep the default.
			booleanValues[i] = lines[6][i].trim().equals("1");
		}
		for (int i = 0; lines[7] != null && i < colors.length && i < lines[7].length; i++) {
			try {
				// Read with alpha: the stored int is ARGB, so -1 is opaque white and a value
				// without alpha bits is fully transparent.
				colors[i] = new Color(Integer.parseInt(lines[7][i].trim()), true);
			} catch (NumberFormatException e) {
				// keep the default
			}
		}
		// The length - 1 bound drops the empty piece after the last ";". Texts are kept untrimmed,
		// unlike the numbers.
		for (int i = 0; lines[9] != null && i < textValues.length && i < lines[9].length - 1; i++) {
			textValues[i] = lines[9][i];
		}
		// These are set after reading, so they follow the file; a later change of colors does not
		// reach them.
		accentColor = colors[5];
		highlightColor = colors[4];
	}

	/** Reads whole numbers into values, skipping those outside min..max (no range if null). */
	private static void readNumbers(String[] line, int[] values, int[] min, int[] max) {
		// Reads only as many entries as both the line and the array hold; min and max are indexed
		// like values.
		for (int i = 0; line != null && i < values.length && i < line.length; i++) {
			try {
				final int value = Integer.parseInt(line[i].trim());
				if (min == null || (value >= min[i] && value <= max[i])) {
					values[i] = value;
				}
			} catch (NumberFormatException e) {
				// keep the default
			}
		}
	}

	/** @return a hidden-text table per setting, one empty entry per language */
	private static byte[][][] hidden(int count) {
		final byte[][][] tables = new byte[count][][];
		for (int i = 0; i < count; i++) {
			// Two empty entries, one per language, matching LANGUAGES.
			tables[i] = new byte[][] { {}, {} };
		}
		return tables;
	}
}
