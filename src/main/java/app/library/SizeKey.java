package app.library;

public enum SizeKey {

	;
}
