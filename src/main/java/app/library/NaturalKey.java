package app.library;

/**
 * Natural-number settings; the program reads none.
 */
public enum NaturalKey {

	/**
	 * No constants, so naturalNumberValues and its tooltip table have length zero.
	 */
	;
}
