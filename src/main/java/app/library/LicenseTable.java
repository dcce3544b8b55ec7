package app.library;

import analysis.Element;

/**
 * The licence types: seven of them, type 0 the unlicensed default.
 * Their names are hidden text; their limits are not known here, so none
 * is set (-1: no limit of used parts, 0: no run limit, no period).
 */
public class LicenseTable {

	public static byte[][] errorTitle = { {}, {} };

	public static byte[][] warningTitle = { {}, {} };

	public static byte[][] typeNames = { {}, {}, {}, {}, {}, {}, {} };

	/**
	 * Each type byte equals its row index, so a licence type indexes every table here directly.
	 */
	public static byte[] types = { 0, 1, 2, 3, 4, 5, 6 };

	public static int[] periodWeeks = { 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * -1 means no limit of used parts. An index outside 0 to 6 throws
	 * ArrayIndexOutOfBoundsException in each getter below.
	 */
	private static final int[] maxPrimary = { -1, -1, -1, -1, -1, -1, -1 };

	private static final int[] maxSecondary = { -1, -1, -1, -1, -1, -1, -1 };

	private static final int[] maxRuns = { 0, 0, 0, 0, 0, 0, 0 };

	private static final int[] variants = { 0, 0, 0, 0, 0, 0, 0 };

	/** @return the entry of the language */
	public static String text(byte[][] texts, int language) {
		return Element.transformTextAt(texts, language);
	}

	public static int maxPrimary(int index) {
		return maxPrimary[index];
	}

	public static int maxSecondary(int index) {
		return maxSecondary[index];
	}

	public static int maxRuns(int index) {
		return maxRuns[index];
	}

	public static int variant(int index) {
		return variants[index];
	}
}
