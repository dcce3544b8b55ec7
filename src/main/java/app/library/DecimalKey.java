package app.library;

public enum DecimalKey {

	;
}
