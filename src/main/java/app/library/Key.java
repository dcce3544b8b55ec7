package app.library;

/**
 * Settings shown as spinners; their values are bytes.
 */
public enum Key {

	/**
	 * Inserting a constant shifts the ordinal() of every constant after it.
	 */
	COMPLEX_CURRENT, COMPLEX_INDEPENDENT, COMPLEX_VOLTAGE, CURVE_FILL_DEFAULT, DESCRIPTION_MODE, DESCRIPTION_TEXT_SIZE, MAX_NR_RECENT_FILES, QR_AUTO_LOAD_MODE;
}
