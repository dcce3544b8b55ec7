package app.library;

public enum BooleanKey {

	;
}
