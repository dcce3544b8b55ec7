package app.library;

public class Shape {

	public Shape(SchematicElement p0, String p1) {
		throw new UnsupportedOperationException();
	}
}
