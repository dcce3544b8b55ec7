package app.library;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A component (or flag) of a schematic, with its model from the library: an EEschema $Comp block,
 * an EAGLE &lt;part&gt; tag or a QUCS component line.
 */
public class LibraryComponent extends SpiceElement {

	/** a word of a QUCS line: a quoted text or a run of other characters */
	private static final Pattern WORD = Pattern.compile("\"[^\"]*\"|[^\\s\"]+");

	/** the SPICE definition of its library model, or null without a model */
	public String definition;

	/**
	 * @param text the component's text in the file
	 * @param source the schematic file the component belongs to
	 */
	public LibraryComponent(String text, LibrarySource source) {
		super(text, source);
		LinkedList<String> fieldKeys = new LinkedList<String>();
		LinkedList<String> fieldValues = new LinkedList<String>();
		LinkedList<Boolean> fieldVisible = new LinkedList<Boolean>();
		// The format comes from LibrarySource and is set for the file being read before its
		// elements are built.
		switch (LibrarySource.format()) {
		case EAGLE:
			name = attribute("name", text);
			// This "library_deviceset" name is the one that LibrarySource.loadEagleModel gives the
			// model and looks for.
			model = attribute("library", text) + "_" + attribute("deviceset", text);
			value = attribute("value", text);
			for (String key : new String[] { "library", "deviceset", "device", "value" }) {
				fieldKeys.add(key);
				fieldValues.add(attribute(key, text));
				fieldVisible.add(Boolean.TRUE);
			}
			setFields(fieldKeys, fieldValues, fieldVisible);
			break;
		case QUCS:
			// <Type Name active x y textx texty mirrorX rotation "value" visible ...>
			LinkedList<String> words = new LinkedList<String>();
			// Drops the enclosing '<' and '>'. A quoted value with spaces stays one word.
			Matcher word = WORD.matcher(text.substring(1, text.length() - 1));
			while (word.find()) {
				words.add(word.group());
			}
			// The line must have at least nine words, or get throws IndexOutOfBoundsException.
			model = words.get(0);
			name = words.get(1);
			mirrorX = words.get(7).equals("1");
			orientation = parseIntOrFail(words.get(8), text);
			// From word 9 on, the words come in pairs of value and visibility ("1" means shown).
			// An odd last word is left out. The keys are "1", "2", ...
			for (int i = 9; i + 1 < words.size(); i += 2) {
				fieldKeys.add(String.valueOf(fieldKeys.size() + 1));
				fieldValues.add(words.get(i).replace("\"", ""));
				fieldVisible.add(Boolean.valueOf(words.get(i + 1).equals("1")));
			}
			// The value is the first field without its quotes, or null when the line has no pairs.
			value = fieldValues.isEmpty() ? null : fieldValues.getFirst();
			setFields(fieldKeys, fieldValues, fieldVisible);
			move(parseIntOrFail(words.get(3), text), parseIntOrFail(words.get(4), text));
			if (model.equals("GND")) {
				// A ground gets one pin at its own position, with the net name GND, so all grounds
				// join by that name.
				addPin("1", "GND", 0, 0);
			}
			break;
		default:
			addSymbolPins();
		}
		// The model is looked up only after name, model and value are set.
		ComponentModel libraryModel = getComponentModel();
		if (libraryModel != null) {
			definition = libraryModel.spice;
			spiceModel = libraryModel.spice;
		}
		spiceIndiv = value;
	}

	/** 'f' for a flag (an EEschema power symbol, a QUCS ground), else 'c' */
	@Override
	public char getTypeCode() {
		// Written as "GND".equals(model) so that a null model gives 'c'.
		return name.startsWith("#") || "GND".equals(model) ? 'f' : 'c';
	}

	@Override
	public String[] getAliasNames() {
		return aliases;
	}

	/** the first library model that fits the component, or null */
	@Override
	public ComponentModel getComponentModel() {
		LinkedList<ComponentModel> models = new ComponentSource(this).models;
		return models.isEmpty() ? null : models.getFirst();
	}

	/**
	 * Adds the pins of the component's symbol in the project's cache library (X lines of its unit),
	 * placed by the orientation matrix. A hidden power pin gives its name as net name. A flag
	 * without symbol gets one pin at its position, named by its value.
	 */
	private void addSymbolPins() {
		// The trailing space keeps "DEF R " from matching "DEF R1". A ':' in the name becomes '_',
		// as in the cache library's DEF names.
		String symbol = StringUtil.between("DEF " + model.replace(":", "_") + " ", "ENDDEF", origin.cacheLib);
		if (symbol == null) {
			if (getTypeCode() == 'f') {
				addPin("1", value, 0, 0);
			}
			return;
		}
		for (String line : symbol.split("\n")) {
			String[] words = line.trim().split("\\s+");
			// Only X lines with at least 12 words describe pins.
			if (!words[0].equals("X") || words.length < 12) {
				continue;
			}
			int unit = parseIntOrFail(words[9], line);
			int convert = parseIntOrFail(words[10], line);
			// Unit or convert 0 belongs to every unit. Any other value must match this component's
			// unit.
			if ((unit != 0 && unit != eeschemaUnitN) || (convert != 0 && convert != eeschemaUnitMm)) {
				continue;
			}
			int x = parseIntOrFail(words[3], line);
			int y = parseIntOrFail(words[4], line);
			// Word 11 is the electrical type and word 12 the shape. Type W with a shape starting
			// with N gives the pin name as the net name.
			boolean hiddenPower = words[11].equals("W") && words.length > 12 && words[12].startsWith("N");
			// The symbol position goes through the matrix: with {1, 0, 0, -1}, (100, 50) becomes
			// (100, -50).
			addPin(words[2], hiddenPower ? words[1] : null, matrix[0] * x + matrix[1] * y,
					matrix[2] * x + matrix[3] * y);
		}
	}
}
