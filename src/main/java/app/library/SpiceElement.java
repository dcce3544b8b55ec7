package app.library;

import java.awt.geom.Point2D;

public abstract class SpiceElement extends SchematicElement {

	public Point2D.Float location;

	public String spiceModel;

	public String spiceIndiv;

	public SpiceElement(String name, LibrarySource source) {
		super(name, source);
	}

	public String getDescription(boolean p0) {
		throw new UnsupportedOperationException();
	}

	public ComponentSource getComponentSource() {
		throw new UnsupportedOperationException();
	}

	public boolean isVisible(int p0) {
		throw new UnsupportedOperationException();
	}

	public void setX(int p0) {
		throw new UnsupportedOperationException();
	}

	public void setY(int p0) {
		throw new UnsupportedOperationException();
	}
}
