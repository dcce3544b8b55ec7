package app.library;

import java.awt.Color;
import java.awt.Dimension;

public class Settings2 {

	public static Color accentColor;

	public static Color highlightColor;

	public static String settingsFilePath;

	public static int[] spinnerDefaults;

	public static int[] spinnerMinimums;

	public static int[] spinnerMaximums;

	public static int[] wholeNumberValues;

	public static int[] wholeNumberMins;

	public static int[] wholeNumberMaxs;

	public static int[] naturalNumberValues;

	public static float[] decimalValues;

	public static boolean[] booleanValues;

	public static Color[] colors;

	public static Dimension[] schematicSizes;

	public static String[] textValues;

	public static byte[][][] spinnerTooltipKeys;

	public static byte[][][] wholeNumberTooltipKeys;

	public static byte[][][] naturalNumberTooltipKeys;

	public static byte[][][] booleanTooltipKeys;

	public static byte[][][] decimalTooltipKeys;

	public static byte[][][] textTooltipKeys;

	public static byte get(Key p0) {
		throw new UnsupportedOperationException();
	}

	public static String get(PathOption p0) {
		throw new UnsupportedOperationException();
	}

	public static byte languageIndex(Options p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean isEnabled(Features p0) {
		throw new UnsupportedOperationException();
	}

	public static void reload() {
		throw new UnsupportedOperationException();
	}
}
