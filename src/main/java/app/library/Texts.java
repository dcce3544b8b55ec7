package app.library;

/**
 * Captions taken from the text settings.
 */
public class Texts {

	/** @return the text setting of the key */
	public static String get(TextKey key) {
		// The array needs one entry per TextKey, in ordinal order.
		return Settings.textValues[key.ordinal()];
	}
}
