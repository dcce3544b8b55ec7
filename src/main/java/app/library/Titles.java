package app.library;

/**
 * Window titles, read through {@link Messages#getString(Titles)}.
 */
public enum Titles {

	/**
	 * SETUP is the only constant; the enum holds no other title.
	 */
	SETUP;
}
