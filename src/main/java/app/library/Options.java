package app.library;

public enum Options {

	guiLang;
}
