package app.library;

import java.awt.geom.Point2D;

/**
 * An element that takes part in the SPICE netlist: a component or a flag, with its model from the
 * library ({@link #getComponentModel()}).
 */
public abstract class SpiceElement extends SchematicElement {

	/** the position shown in the properties side bar */
	public Point2D.Float location;

	/** the SPICE text of the model */
	public String spiceModel;

	/** the element's own SPICE value */
	public String spiceIndiv;

	public SpiceElement(String name, LibrarySource source) {
		super(name, source);
		// Set after super(), which sets position. It is a separate point, so move() must update
		// both.
		location = new Point2D.Float(position.x, position.y);
	}

	/**
	 * The name, model and value; with the model's description, which throws when the library
	 * holds no model of the element.
	 */
	public String getDescription(boolean withModel) {
		// A null value adds nothing, not even the blank.
		String text = name + " (" + getModel() + ")" + (value != null ? " " + value : "");
		if (withModel) {
			ComponentModel model = getComponentModel();
			if (model == null) {
				throw new IllegalStateException("no model for " + name);
			}
			text = text + "\n" + model.description;
		}
		return text;
	}

	/** the library models that fit the element (its alternatives) */
	public ComponentSource getComponentSource() {
		return new ComponentSource(this);
	}

	/** whether the field of the given index is shown */
	public boolean isVisible(int index) {
		// An index outside the array throws ArrayIndexOutOfBoundsException.
		return visible[index];
	}

	/** moves the element (and its pins) to x */
	public void setX(int x) {
		move(x, position.y);
	}

	/** moves the element (and its pins) to y */
	public void setY(int y) {
		move(position.x, y);
	}

	/**
	 * Both points and every pin are updated together. setX and setY pass the other coordinate
	 * unchanged.
	 */
	final void move(int x, int y) {
		position.setLocation(x, y);
		location.setLocation(x, y);
		for (Pin pin : parts) {
			pin.update();
		}
	}
}
