package app.library;

public enum TextKey {

	COMPONENTS, TITLE, INFO, EXPAND;
}
