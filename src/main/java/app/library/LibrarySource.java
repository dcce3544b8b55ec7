package app.library;

import java.awt.Point;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedList;

import javax.swing.JOptionPane;

import app.ui.MessageBox;

/**
 * A loaded schematic file (a top file or the file of a sub-sheet): its format, read from its
 * content (EEschema, EAGLE or QUCS), and its elements. Loading a top file loads its sub-sheets and
 * then joins the pins of the whole hierarchy into nets ({@link #schematics()}).
 */
public class LibrarySource {

	/** the nets of the loaded top file and its sheets */
	private static LinkedList<Schematic> nets = new LinkedList<Schematic>();

	public String sheetName;

	public File sheetFile;

	/** the format of the file loaded last */
	public static SchematicFormat sourceFormat;

	public File file;

	/** the sub-sheet element this file was loaded for, null for a top file */
	public SubCircuit sheet;

	/** the text of the project's EEschema cache library ("&lt;top file&gt;-cache.lib"), or null */
	public String cacheLib;

	/** the elements in file order: components, flags, labels, sub-sheets and wires */
	public final LinkedList<SchematicElement> elements = new LinkedList<SchematicElement>();

	/** the curves of this schematic (such as a net's {@link SourceSpec}) */
	public final LinkedList<Sheet> curves = new LinkedList<Sheet>();

	/** the EEschema junctions, where crossing wires are joined */
	private final LinkedList<Point> junctions = new LinkedList<Point>();

	/**
	 * Loads the file. A file that cannot be read or has no known format shows an error and throws
	 * IllegalArgumentException.
	 *
	 * @param file the schematic file
	 * @param sheet the sub-sheet element that loads it, or null for a top file
	 */
	public LibrarySource(File file, SubCircuit sheet) {
		this.file = file;
		this.sheet = sheet;
		this.sheetFile = file;
		// A sub-sheet is named by its sheet element, a top file by its file name.
		this.sheetName = sheet != null ? sheet.name : file.getName();
		String text;
		try {
			text = StringUtil.readFile(file);
		} catch (FileNotFoundException e) {
			MessageBox.show("The schematic file can not be read:\n" + file.getAbsolutePath(),
					"Missing schematic file", JOptionPane.ERROR_MESSAGE);
			// The error is shown before the throw. The caller gets the cause.
			throw new IllegalArgumentException(e);
		}
		if (sheet == null) {
			// Only a top file starts a new net list. Its sub-sheets add to the same list.
			nets = new LinkedList<Schematic>();
		}
		// Set before any element is built, because LibraryComponent reads the format through
		// format().
		sourceFormat = detect(text);
		// UNKNOWN and HTML_OTHER throw below, so no library is loaded for them. Sub-sheets use the
		// models of their top file.
		if (sheet == null && sourceFormat != SchematicFormat.UNKNOWN && sourceFormat != SchematicFormat.HTML_OTHER) {
			// the models are built in the format of the schematic, before its components look them up
			LibraryTools.loadLibrary(this);
		}
		switch (sourceFormat) {
		case EESCHEMA:
			readEeschema(text);
			break;
		case EAGLE:
			readEagle(text);
			break;
		case QUCS:
			readQucs(text);
			break;
		default:
			MessageBox.show("The following file is no EEschema, EAGLE or QUCS schematic:\n"
					+ file.getAbsolutePath(), "Unknown schematic format", JOptionPane.ERROR_MESSAGE);
			throw new IllegalArgumentException(file.getAbsolutePath());
		}
		// EAGLE nets come from the net blocks in readEagle. Sub-sheets are joined by their top
		// file, once the whole hierarchy is loaded.
		if (sheet == null && sourceFormat != SchematicFormat.EAGLE) {
			connect();
		}
	}

	/** the format of the schematic being read or shown */
	public static SchematicFormat format() {
		return sourceFormat;
	}

	/** the same as {@link #format()} */
	public static SchematicFormat getFormat() {
		return format();
	}

	/** the nets of the loaded schematic; each new Schematic adds itself */
	public static LinkedList<Schematic> schematics() {
		return nets;
	}

	/** the components and flags of this file */
	public LinkedList<LibraryComponent> getLibraryComponents() {
		LinkedList<LibraryComponent> components = new LinkedList<LibraryComponent>();
		for (SchematicElement element : elements) {
			if (element instanceof LibraryComponent) {
				components.add((LibraryComponent) element);
			}
		}
		return components;
	}

	/** adds the source and the sources of its sub-sheets, top first */
	static void collect(LibrarySource source, LinkedList<LibrarySource> sources) {
		sources.add(source);
		for (SchematicElement element : source.elements) {
			if (element instanceof SubCircuit) {
				collect(((SubCircuit) element).subCircuitData, sources);
			}
		}
	}

	private static SchematicFormat detect(String text) {
		String start = text.trim();
		if (start.startsWith("EESchema Schematic File Version")) {
			return SchematicFormat.EESCHEMA;
		} else if (start.startsWith("<Qucs Schematic")) {
			return SchematicFormat.QUCS;
		} else if (start.contains("<eagle")) {
			return SchematicFormat.EAGLE;
		} else if (start.toLowerCase().contains("<html")) {
			return SchematicFormat.HTML_OTHER;
		}
		return SchematicFormat.UNKNOWN;
	}

	/**
	 * EEschema: $Comp and $Sheet blocks, "Wire Wire Line" and "Text Label/GLabel/HLabel" records
	 * (two lines each) and junctions; the pins of components come from the cache library.
	 */
	private void readEeschema(String text) {
		if (sheet != null) {
			// Sub-sheets share the cache library of their top file.
			cacheLib = sheet.getSource().cacheLib;
		} else {
			try {
				cacheLib = StringUtil.readFile(new File(FileUtil.baseName(file.getAbsolutePath()) + "-cache.lib"));
			} catch (FileNotFoundException e) {
				// Without a cache library, components get no symbol pins. Flags still get one pin
				// each.
				cacheLib = null;
			}
		}
		// Takes both "\n" and "\r\n" line endings.
		String[] lines = text.split("\r?\n");
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			if (line.startsWith("$Comp") || line.startsWith("$Sheet")) {
				String end = line.startsWith("$Comp") ? "$EndComp" : "$EndSheet";
				StringBuilder block = new StringBuilder(line);
				// The $End line is left out of the block, and the for loop's increment steps past
				// it. Without that line, the block runs to the end of the file.
				while (++i < lines.length && !lines[i].startsWith(end)) {
					block.append('\n').append(lines[i]);
				}
				elements.add(line.startsWith("$Comp") ? new LibraryComponent(block.toString(), this)
						: new SubCircuit(block.toString(), this));
			} else if ((line.startsWith("Wire Wire Line") || line.startsWith("Text ")) && i + 1 < lines.length) {
				// The header's whitespace runs become single spaces. The second line is kept as it
				// is and skipped by the loop.
				String block = line.trim().replaceAll("\\s+", " ") + "\n" + lines[++i];
				if (line.startsWith("Wire")) {
					elements.add(new Wire(block, this, this));
				} else if (!line.startsWith("Text Notes")) {
					Label label = new Label(block, this);
					label.parseDefinition(block);
					elements.add(label);
				}
			} else if (line.startsWith("Connection ~")) {
				String[] words = line.trim().split("\\s+");
				// In "Connection ~ x y", words 2 and 3 hold the position.
				junctions.add(new Point(Integer.parseInt(words[2]), Integer.parseInt(words[3])));
			}
		}
	}

	/**
	 * EAGLE: each part is a component placed at its first instance; each net builds its wires
	 * (Schematic) and gives its pin references their pins.
	 */
	private void readEagle(String text) {
		HashMap<String, LibraryComponent> parts = new HashMap<String, LibraryComponent>();
		HashSet<String> placed = new HashSet<String>();
		for (String tag : tags(text, "<part ")) {
			// The model is built before the part, because the constructor looks it up.
			loadEagleModel(tag, text);
			LibraryComponent part = new LibraryComponent(tag, this);
			// A repeated name replaces the earlier part in the map, but both stay in elements.
			parts.put(part.name, part);
			elements.add(part);
		}
		for (String tag : tags(text, "<instance ")) {
			LibraryComponent part = parts.get(SchematicElement.attribute("part", tag));
			String rotation = SchematicElement.attribute("rot", tag);
			// placed.add returns false for later instances, so only the first instance places a
			// part.
			if (part != null && placed.add(part.name)) {
				part.move(SchematicElement.mils(SchematicElement.attribute("x", tag)),
						SchematicElement.mils(SchematicElement.attribute("y", tag)));
				part.mirrorX = rotation != null && rotation.startsWith("M");
				// Non-digits are removed: "MR90" gives a mirrored part with orientation 1, and
				// "R270" gives 3.
				part.orientation = rotation == null ? 0 : Integer.parseInt(rotation.replaceAll("\\D", "")) / 90;
			}
		}
		for (String block : StringUtil.findBlocks("net", text, 's', false)) {
			Schematic net = new Schematic(block, this);
			for (Wire wire : net.wires) {
				// EAGLE wires take the net of their block. No geometric joining is done.
				wire.ends()[0].net = net;
				wire.ends()[1].net = net;
				elements.add(wire);
			}
			for (String tag : tags(block, "<pinref ")) {
				LibraryComponent part = parts.get(SchematicElement.attribute("part", tag));
				// The pin's position is unused, since its net comes from the net block.
				part.addPin(SchematicElement.attribute("pin", tag), null, 0, 0).net = net;
			}
		}
	}

	/** QUCS: the lines of the Components and Wires sections */
	private void readQucs(String text) {
		String section = "";
		for (String line : text.split("\r?\n")) {
			line = line.trim();
			// A section starts at its opening tag and ends at any closing tag. Lines outside both
			// sections are ignored.
			if (line.equals("<Components>") || line.equals("<Wires>")) {
				section = line;
			} else if (line.startsWith("</")) {
				section = "";
			} else if (line.startsWith("<") && line.endsWith(">")) {
				if (section.equals("<Components>")) {
					elements.add(new LibraryComponent(line, this));
				} else if (section.equals("<Wires>")) {
					elements.add(new Wire(line, this, this));
				}
			}
		}
	}

	/**
	 * Builds the model of an EAGLE part once (ComponentModel.loadEagle): from the library folder's
	 * files, else from the symbol that the schematic's own library gives the part's device set.
	 * A part whose symbol the schematic does not hold gets no model.
	 */
	private void loadEagleModel(String part, String text) {
		String library = SchematicElement.attribute("library", part);
		String deviceset = SchematicElement.attribute("deviceset", part);
		// A library_deviceset that already has a model is never built again.
		for (ComponentModel model : App.componentModels) {
			if (model.name.equals(library + "_" + deviceset)) {
				return;
			}
		}
		for (String lib : StringUtil.findBlocks("library", text, 's', false)) {
			for (String set : StringUtil.findBlocks("deviceset", lib, 's', false)) {
				// Symbols are searched in the whole library and chosen by the device set that
				// names them.
				for (String symbol : StringUtil.findBlocks("symbol", lib, 's', false)) {
					if (library.equals(SchematicElement.attribute("name", lib))
							&& deviceset.equals(SchematicElement.attribute("name", set))
							&& set.contains("symbol=\"" + SchematicElement.attribute("name", symbol) + "\"")) {
						try {
							ComponentModel.loadEagle(deviceset, text, symbol, library, set, this);
						} catch (IllegalArgumentException e) {
							// the model has shown its error and is left out
						}
						// Returns after the first match, whether or not the model could be built.
						return;
					}
				}
			}
		}
	}

	/** the tags that start with the given text */
	private static LinkedList<String> tags(String text, String start) {
		LinkedList<String> tags = new LinkedList<String>();
		int index = 0;
		while ((index = text.indexOf(start, index)) >= 0) {
			// A tag runs through the first '>' after its start. The search resumes there, so tags
			// never overlap.
			int end = text.indexOf('>', index) + 1;
			tags.add(text.substring(index, end));
			index = end;
		}
		return tags;
	}

	/**
	 * Joins the pins of this file and its sheets into nets: pins at one point of a sheet, pins on a
	 * wire, the wires through a junction, the ends of a wire, labels that match (Label.matches), a
	 * hierarchical label and the sheet pin of its name, and pins that give the same net name (power
	 * pins, global labels, named QUCS wires). Each group of two or more pins becomes a net, named by
	 * such a net name, else by a label, else "N" and a number.
	 */
	private void connect() {
		LinkedList<LibrarySource> sources = new LinkedList<LibrarySource>();
		collect(this, sources);
		// Union-find keyed by identity: each pin starts as its own root, and pins with equal
		// fields stay apart.
		IdentityHashMap<Pin, Pin> parent = new IdentityHashMap<Pin, Pin>();
		LinkedList<Pin> all = new LinkedList<Pin>();
		LinkedList<Label> labels = new LinkedList<Label>();
		for (LibrarySource source : sources) {
			for (SchematicElement element : source.elements) {
				for (Pin pin : element.getParts()) {
					parent.put(pin, pin);
					all.add(pin);
				}
				if (element.isLabel()) {
					labels.add((Label) element);
				}
			}
		}
		HashMap<String, Pin> names = new HashMap<String, Pin>();
		for (LibrarySource source : sources) {
			// Points and crossings are kept per file, so pins of different sheets at the same
			// position are not joined.
			HashMap<Point, Pin> points = new HashMap<Point, Pin>();
			HashMap<Point, Pin> crossings = new HashMap<Point, Pin>();
			for (SchematicElement element : source.elements) {
				for (Pin pin : element.getParts()) {
					// put returns the pin already at that point, which is joined with this one.
					// join ignores the null returned the first time.
					join(parent, pin, points.put(new Point(pin.position), pin));
					// Net names span all files. Pins of 's' elements are left out here and join
					// through hierarchical labels instead.
					if (pin.netName != null && element.getTypeCode() != 's') {
						join(parent, pin, names.put(pin.netName, pin));
					} else if (element.getTypeCode() == 'g') {
						join(parent, pin, names.put(element.name, pin));
					}
				}
			}
			for (SchematicElement element : source.elements) {
				if (element.isWire()) {
					Pin[] ends = ((Wire) element).ends();
					// points holds one pin per position. Other pins there are already joined to
					// it.
					for (Pin pin : points.values()) {
						if (onWire(pin.position, ends)) {
							join(parent, pin, ends[0]);
						}
					}
					for (Point junction : source.junctions) {
						if (onWire(junction, ends)) {
							// The first wire through a junction is stored. Every later wire
							// through it joins that one.
							join(parent, ends[0], crossings.put(junction, ends[0]));
						}
					}
				}
			}
		}
		for (Label label : labels) {
			if (label.getTypeCode() == 'h') {
				// In a top file, sheet is null, so a hierarchical label there joins nothing.
				if (label.getSource().sheet != null) {
					for (Pin pin : label.getSource().sheet.getParts()) {
						if (label.matchesPin(pin)) {
							join(parent, label.getParts()[0], pin);
						}
					}
				}
			} else {
				for (Label other : labels) {
					// Every pair is tested in both directions, which is quadratic in the number of
					// labels.
					if (other.getTypeCode() != 'h' && label.matches(other)) {
						join(parent, label.getParts()[0], other.getParts()[0]);
					}
				}
			}
		}
		IdentityHashMap<Pin, Integer> sizes = new IdentityHashMap<Pin, Integer>();
		for (Pin pin : all) {
			Pin root = find(parent, pin);
			// Counts the pins of each group, keyed by its root.
			sizes.put(root, sizes.containsKey(root) ? sizes.get(root) + 1 : 1);
		}
		IdentityHashMap<Pin, Schematic> netOf = new IdentityHashMap<Pin, Schematic>();
		for (Pin pin : all) {
			Pin root = find(parent, pin);
			// A pin that joins nothing keeps whatever net it had.
			if (sizes.get(root) > 1) {
				if (!netOf.containsKey(root)) {
					// A new Schematic adds itself to nets, so nets are numbered in creation order.
					netOf.put(root, new Schematic());
				}
				pin.net = netOf.get(root);
				// Each wire is added once, through its first end.
				if (pin.owner.isWire() && pin == pin.owner.getParts()[0]) {
					pin.net.addWire((Wire) pin.owner);
				}
			}
		}
		for (Pin pin : all) {
			// A net name wins over a label, and a label wins over a number. The first pin in file
			// order, top file first, decides.
			if (pin.net != null && pin.net.label == null && pin.netName != null && pin.owner.getTypeCode() != 's') {
				pin.net.label = pin.netName;
			}
		}
		for (Pin pin : all) {
			if (pin.net != null && pin.net.label == null && pin.owner.isLabel()) {
				pin.net.label = pin.owner.name;
			}
		}
		int number = 0;
		for (Schematic net : nets) {
			if (net.label == null) {
				// Only unnamed nets are counted: the third of them becomes "N3".
				net.label = "N" + ++number;
			}
		}
	}

	/** whether the point lies on the line between the two ends */
	private static boolean onWire(Point point, Pin[] ends) {
		Point a = ends[0].position;
		Point b = ends[1].position;
		// The cross product is zero for collinear points, and the box test keeps the point between
		// the ends. With ends (0,0) and (100,0), the point (50,0) lies on the wire.
		return (b.x - a.x) * (point.y - a.y) == (b.y - a.y) * (point.x - a.x)
				&& point.x >= Math.min(a.x, b.x) && point.x <= Math.max(a.x, b.x)
				&& point.y >= Math.min(a.y, b.y) && point.y <= Math.max(a.y, b.y);
	}

	/**
	 * Follows the parents to the root, without path compression.
	 */
	private static Pin find(IdentityHashMap<Pin, Pin> parent, Pin pin) {
		while (parent.get(pin) != pin) {
			pin = parent.get(pin);
		}
		return pin;
	}

	/** joins the groups of the two pins; nothing when the second is null */
	private static void join(IdentityHashMap<Pin, Pin> parent, Pin pin, Pin other) {
		if (other != null) {
			// The root of the first group is linked under the root of the second. If both pins are
			// already in one group, the root points to itself.
			parent.put(find(parent, pin), find(parent, other));
		}
	}
}
