package app.library;

import java.awt.Point;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An element of a schematic: a component, flag, label, sub-sheet or wire. It is read from its
 * definition text in the file named by its source; EEschema blocks ($Comp, $Sheet) are read here,
 * the other definitions by the subclasses.
 */
public abstract class SchematicElement extends analysis.Element {

	/** an EEschema field line: F n "text" rest (sheets write Fn without the space) */
	private static final Pattern FIELD = Pattern.compile("F ?(\\d+) \"([^\"]*)\"\\s*(.*)");

	/** EEschema names of the fields 0 to 3; later fields name themselves */
	private static final String[] FIELD_NAMES = { "Reference", "Value", "Footprint", "Datasheet" };

	public String description;

	public String[] aliases = new String[0];

	public LibrarySource origin;

	public String netName;

	public LinkedList<Shape> drawings = new LinkedList<Shape>();

	public int orientation;

	public Point position = new Point();

	public boolean mirrorX;

	public int eeschemaUnitN;

	public int eeschemaUnitMm;

	public String individual;

	public String value;

	/** the name of the element's model in the library (null for labels, wires and sheets) */
	String model;

	/** the orientation matrix of an EEschema component: x' = a x + b y, y' = c x + d y */
	int[] matrix = { 1, 0, 0, -1 };

	private String[] keys = new String[0];

	private String[] values = new String[0];

	/** the visibility of each field */
	boolean[] visible = new boolean[0];

	/**
	 * @param definition the text that defines the element in its file (the name until it is read)
	 * @param source the schematic file the element belongs to
	 */
	public SchematicElement(String definition, LibrarySource source) {
		// name holds the whole definition until parseBlock or a subclass replaces it with the
		// reference or sheet name.
		this.name = definition;
		this.origin = source;
		this.parts = new Pin[0];
		// Blocks are read only in the EEschema format; in other formats the fields stay empty.
		if (definition.startsWith("$") && LibrarySource.format() == SchematicFormat.EESCHEMA) {
			parseBlock(definition);
		}
	}

	protected abstract String[] getAliasNames();

	public boolean isEnabled() {
		return true;
	}

	@Override
	public Pin[] getParts() {
		return parts;
	}

	public LibrarySource getSource() {
		return origin;
	}

	/** the text the element shows: its name */
	public String getText() {
		return name;
	}

	public String getModel() {
		return model;
	}

	/** the rotation in steps of 90 degrees */
	public int getRotation() {
		return orientation;
	}

	/** the names of the element's fields */
	public String[] getKeys() {
		return keys;
	}

	/** the values of the element's fields, in the order of {@link #getKeys()} */
	public String[] getValues() {
		return values;
	}

	/**
	 * Reads the position from the words x and y of the definition line.
	 */
	public void parsePosition(String x, String y, String line) {
		position.setLocation(parseIntOrFail(x, line), parseIntOrFail(y, line));
	}

	/**
	 * Reads an orientation (or another whole number) from a word of the definition line.
	 */
	public int parseOrientation(String word, String line) {
		return parseIntOrFail(word, line);
	}

	/** sets the fields (names, values, visibility) */
	final void setFields(LinkedList<String> fieldKeys, LinkedList<String> fieldValues,
			LinkedList<Boolean> fieldVisible) {
		keys = fieldKeys.toArray(new String[fieldKeys.size()]);
		values = fieldValues.toArray(new String[fieldValues.size()]);
		visible = new boolean[fieldVisible.size()];
		for (int i = 0; i < visible.length; i++) {
			visible[i] = fieldVisible.get(i);
		}
	}

	/** adds a pin at the given offset from the element's position */
	final Pin addPin(String pinName, String pinNetName, int dx, int dy) {
		Pin pin = new Pin(origin.sheetName, origin.sheetFile, this, pinName, pinNetName);
		pin.offset.setLocation(dx, dy);
		// The offset is set after the constructor placed the pin, so the position must be worked
		// out again.
		pin.update();
		addPart(pin);
		return pin;
	}

	/**
	 * Reads an EEschema $Comp or $Sheet block: reference and model (L), unit (U), position (P, S),
	 * fields (F), orientation matrix; a sheet's F0 is its name, F1 its file, later fields its pins.
	 */
	private void parseBlock(String block) {
		boolean sheet = block.startsWith("$Sheet");
		LinkedList<String> fieldKeys = new LinkedList<String>();
		LinkedList<String> fieldValues = new LinkedList<String>();
		LinkedList<Boolean> fieldVisible = new LinkedList<Boolean>();
		LinkedList<String[]> sheetPins = new LinkedList<String[]>();
		for (String line : block.split("\n")) {
			String[] words = line.trim().split("\\s+");
			Matcher field = FIELD.matcher(line.trim());
			if (field.matches()) {
				// The group holds only digits, so parseInt fails only when the number overflows an
				// int.
				int index = Integer.parseInt(field.group(1));
				String text = field.group(2);
				String[] rest = field.group(3).split("\\s+");
				if (sheet) {
					if (index == 0) {
						name = text;
					} else if (index == 1) {
						description = text;
					} else {
						// A sheet pin line reads F2 "IN" I L 5000 3500 60, so rest[2] and rest[3]
						// are x and y; a shorter line throws.
						sheetPins.add(new String[] { text, rest[2], rest[3] });
					}
				} else {
					if (index == 1) {
						value = text;
					}
					// Fields from 4 on take their name from the last word, e.g. "MPN" becomes MPN;
					// a name with spaces keeps only its last word.
					fieldKeys.add(index < FIELD_NAMES.length ? FIELD_NAMES[index]
							: rest[rest.length - 1].replace("\"", ""));
					fieldValues.add(text);
					// rest[4] holds flags such as 0001: a trailing 1 hides the field, and a line
					// with fewer words shows it.
					fieldVisible.add(Boolean.valueOf(rest.length < 5 || !rest[4].endsWith("1")));
				}
			} else if (words[0].equals("L") && words.length > 2) {
				model = words[1];
				name = words[2];
			} else if (words[0].equals("U") && words.length > 2 && !sheet) {
				eeschemaUnitN = parseIntOrFail(words[1], line);
				eeschemaUnitMm = parseIntOrFail(words[2], line);
			} else if ((words[0].equals("P") || words[0].equals("S")) && words.length > 2) {
				parsePosition(words[1], words[2], line);
			} else if (words.length == 4 && words[0].matches("-?\\d+")) {
				for (int i = 0; i < 4; i++) {
					matrix[i] = parseIntOrFail(words[i], line);
				}
				// the matrix of an unmirrored part has the determinant -1
				mirrorX = matrix[0] * matrix[3] - matrix[1] * matrix[2] > 0;
				// 1 0 0 -1 gives 0, 0 -1 -1 0 gives 1, -1 0 0 1 gives 2, and 0 1 1 0 gives 3.
				orientation = matrix[0] == 1 ? 0 : matrix[1] == -1 ? 1 : matrix[0] == -1 ? 2 : 3;
			}
		}
		// Sheets also pass here; their lists are empty, so they get no fields.
		setFields(fieldKeys, fieldValues, fieldVisible);
		// Pins wait until every line is read, so their offsets use the final position whatever the
		// line order.
		for (String[] sheetPin : sheetPins) {
			// The pin's name is also its net name. A pin at x 5000 on a sheet at x 4500 gets the
			// offset 500.
			addPin(sheetPin[0], sheetPin[0], parseIntOrFail(sheetPin[1], block) - position.x,
					parseIntOrFail(sheetPin[2], block) - position.y);
		}
	}

	/** the value of an attribute of an XML tag, or null without it */
	static String attribute(String key, String tag) {
		try {
			// A NullPointerException from the lookup or from unquote counts as a missing
			// attribute.
			return StringUtil.unquote(TagParser.attribute(key + "=", tag));
		} catch (NullPointerException e) {
			return null;
		}
	}

	/** an EAGLE length in millimetres as a whole number of mils, the unit of EEschema */
	static int mils(String millimetres) {
		// 25.4 mm make an inch of 1000 mils, so "2.54" gives 100; text that is not a number throws
		// NumberFormatException.
		return Math.round(Float.parseFloat(millimetres) * 1000 / 25.4f);
	}
}
