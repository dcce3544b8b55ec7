package app.library;

/**
 * The view factors of the settings.
 */
public class Factors {

	public static float factorX() {
		// Indexed by ordinal, so the order of DecimalKey must match Settings.decimalValues.
		return Settings.decimalValues[DecimalKey.FACTOR_X.ordinal()];
	}

	public static float factorY() {
		return Settings.decimalValues[DecimalKey.FACTOR_Y.ordinal()];
	}
}
