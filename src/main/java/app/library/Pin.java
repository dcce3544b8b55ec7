package app.library;

import java.awt.Point;
import java.io.File;

/**
 * A connection point of an element: a component pin, a sheet pin, the point of a label or an end
 * of a wire. Its position follows its owner's position.
 */
public class Pin {

	/** the pin's name (for components the pin number) */
	public String name;

	/** the net name the pin itself gives (a power pin, a sheet pin, a named wire), or null */
	public String netName;

	public SchematicElement owner;

	/** the same as {@link #owner} */
	public SchematicElement element;

	/** the net the pin belongs to, or null when it touches nothing */
	public Schematic net;

	/** the position in the schematic */
	final Point position = new Point();

	/** the position relative to the owner's position */
	final Point offset = new Point();

	/**
	 * @param sheetName name of the sheet the pin lies on (its owner's source keeps it)
	 * @param sheetFile file of that sheet
	 * @param owner the element the pin belongs to
	 * @param name the pin's name
	 * @param netName the net name the pin gives, or null
	 */
	public Pin(String sheetName, File sheetFile, SchematicElement owner, String name, String netName) {
		this.owner = owner;
		this.element = owner;
		this.name = name;
		this.netName = netName;
		// The offset is still (0, 0) here, so a new pin sits on its owner's position until the
		// offset is set and update runs again.
		update();
	}

	public String getName() {
		return name;
	}

	/** the name of the pin's net, else the net name the pin gives */
	public String getNetName() {
		// Once the pin is joined to a net, the net's label wins over the pin's own name.
		return net != null ? net.label : netName;
	}

	/** moves the pin with its owner */
	public void update() {
		// The position is not tracked by itself: call this after the owner moves or the offset
		// changes.
		position.setLocation(owner.position.x + offset.x, owner.position.y + offset.y);
	}
}
