package app.library;

/**
 * Options read through {@link Settings#languageIndex(Options)}: the GUI language.
 */
public enum Options {

	/**
	 * languageIndex ignores the option it gets; guiLang is the only one.
	 */
	guiLang;
}
