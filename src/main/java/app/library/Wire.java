package app.library;

/**
 * A wire: a straight line between two ends, read from an EEschema "Wire Wire Line" record, an
 * EAGLE &lt;wire&gt; tag or a QUCS wire line (whose label names its net).
 */
public class Wire extends SchematicElement {

	/** false for a wire of no length */
	public boolean valid;

	/** the wire's net */
	public Schematic net;

	/**
	 * @param definition the wire's text in the file
	 * @param source the schematic file the wire belongs to
	 * @param sheet the sheet the wire is drawn on, whose name and file its ends take
	 */
	public Wire(String definition, LibrarySource source, LibrarySource sheet) {
		super(definition, source);
		String[] words;
		switch (LibrarySource.format()) {
		case EAGLE:
			words = new String[] { attribute("x1", definition), attribute("y1", definition),
					attribute("x2", definition), attribute("y2", definition) };
			for (int i = 0; i < 4; i++) {
				// mils() turns EAGLE coordinates into whole numbers, written back as text so every
				// format is parsed alike below.
				words[i] = String.valueOf(mils(words[i]));
			}
			break;
		case QUCS:
			// The first and last characters of the line are dropped. Word 4 is the label, with its
			// quotes removed. An empty label leaves netName null.
			words = definition.substring(1, definition.length() - 1).trim().split("\\s+");
			String label = words[4].replace("\"", "");
			netName = label.isEmpty() ? null : label;
			break;
		default:
			// The coordinates are on the line after the first line end.
			words = definition.substring(definition.indexOf('\n') + 1).trim().split("\\s+");
		}
		this.name = "wire";
		parsePosition(words[0], words[1], definition);
		// The second end is kept as an offset from the first: (100,200) to (100,500) gives dx 0
		// and dy 300.
		int dx = parseIntOrFail(words[2], definition) - position.x;
		int dy = parseIntOrFail(words[3], definition) - position.y;
		this.parts = new Pin[] { new Pin(sheet.sheetName, sheet.sheetFile, this, "1", netName),
				new Pin(sheet.sheetName, sheet.sheetFile, this, "2", netName) };
		parts[1].offset.setLocation(dx, dy);
		// update() after setting the offset, so the pin's position follows it.
		parts[1].update();
		// A wire of no length is still built, only marked invalid.
		this.valid = dx != 0 || dy != 0;
	}

	@Override
	public char getTypeCode() {
		return 'w';
	}

	@Override
	public String[] getAliasNames() {
		return null;
	}

	/** the two ends */
	public Pin[] ends() {
		return parts;
	}

	/** the length (along the axes) */
	public int rank() {
		// The sum of the axis lengths: offset (3,-4) gives 7.
		return Math.abs(parts[1].offset.x) + Math.abs(parts[1].offset.y);
	}
}
