package app.library;

/**
 * Size settings; the program reads none.
 */
public enum SizeKey {

	/**
	 * Without constants the lone semicolon ends the enum body, so the enum has no values.
	 */
	;
}
