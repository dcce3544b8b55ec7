package app.library;

public enum NaturalKey {

	;
}
