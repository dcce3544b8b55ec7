package app.library;

/**
 * Decimal settings: the view factors, read by {@link Factors}.
 */
public enum DecimalKey {

	/**
	 * Ordinals index Settings.decimalValues, so the order must match that array.
	 */
	FACTOR_X, FACTOR_Y;
}
