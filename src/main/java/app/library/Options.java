package app.library;

/**
 * Options read through {@link Settings2#languageIndex(Options)}: the GUI language.
 */
public enum Options {

	guiLang;
}
