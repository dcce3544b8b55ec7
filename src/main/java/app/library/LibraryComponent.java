package app.library;

public class LibraryComponent {

	public String definition;

	public String name;
}
