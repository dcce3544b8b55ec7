/*
 * Sixteen static byte tables shaped like those LayoutHelper.localized reads: the outer index
 * selects a language, and the inner array holds that language's bytes. Every inner array here is
 * empty.
 */
package analysis;

/**
 * Hidden texts of the dialogs, one empty entry per language.
 */
public class LicenseChecker {

	/**
	 * The fields are not final, so other code may assign a filled table in place of each empty
	 * one.
	 */
	public static byte[][] edition = { {}, {} };

	public static byte[][] languages = { {}, {} };

	public static byte[][] checkBoxLabels = { {}, {} };

	public static byte[][] noSourceTitles = { {}, {} };

	public static byte[][] noSourceMessages = { {}, {} };

	public static byte[][] noDestTitles = { {}, {} };

	public static byte[][] noDestMessages = { {}, {} };

	public static byte[][] libFileSuffixes = { {}, {} };

	public static byte[][] destFileSuffixes = { {}, {} };

	public static byte[][] destDirSuffixes = { {}, {} };

	public static byte[][] sourceFileSuffixes = { {}, {} };

	public static byte[][] confirmTitles = { {}, {} };

	public static byte[][] NGSPICE_PATH_TIPS = { {}, {} };

	public static byte[][] FFMPEG_PATH_TIPS = { {}, {} };

	public static byte[][] INSTALLED_TIPS = { {}, {} };

	public static byte[][] MISSING_TIPS = { {}, {} };
}
