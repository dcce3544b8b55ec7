package app.library;

/**
 * One item of an element's drawing, such as "polygon6 ..." or "text ..." (see
 * Label.buildDrawing).
 */
public class Shape {

	final SchematicElement owner;

	/** the kind of item followed by its coordinates and style */
	final String description;

	/**
	 * Both fields are final, so an item never changes once it is made.
	 */
	public Shape(SchematicElement owner, String description) {
		this.owner = owner;
		this.description = description;
	}
}
