package app.library;

public enum WholeNumberKey {

	;
}
