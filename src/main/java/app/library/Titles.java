package app.library;

public enum Titles {

	SETUP;
}
