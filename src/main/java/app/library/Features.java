package app.library;

public enum Features {

	ENABLE_ICONS;
}
