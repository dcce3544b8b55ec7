/*
 * Represents a schematic label parsed from a two-line EESCHEMA definition. parseDefinition takes
 * the type letter ('l', 'h' or 'g') and the position, orientation, bold flag and optional shape
 * word from the first line, and the name from the second. It then creates one Pin and the drawing
 * shapes from the descriptor strings of buildDrawing. matches compares labels of type 'l' and 'g'
 * with each other, while matchesPin compares 'h' labels with pins; each throws when called for the
 * other kind. Any format other than EESCHEMA is rejected with an IllegalArgumentException.
 */
package app.library;

import java.util.LinkedList;

import javax.swing.JOptionPane;

import app.ui.MessageBox;

public final class Label extends SchematicElement {
	
	/**
	 * Stays NONE when the definition has fewer than nine words.
	 */
	private PinShape pinShape = PinShape.NONE;
	
	/**
	 * First letter of the lowercased type keyword; it stays the zero char until parseDefinition
	 * sets it.
	 */
	private char labelType;

	/**
	 * creates an instance of a label element
	 * 
	 * @param text : the text-content of the label
	 * @param project: the project in which the label is created
	 */
	public Label(String text, LibrarySource project) {
		super(text, project);
	}
	
	@Override
	public final boolean isEnabled() {
		return true;
	}

	@Override
	public final char getTypeCode() {
		return labelType;
	}
	
	@Override
	public final String[] getAliasNames() {
		return null;
	}

	// ------------------------- parsing ----------------------------------- //
	
	final void parseDefinition(String line) {

		switch (LibrarySource.format()) {
		
		case EESCHEMA:
			// format of a label in KiCad schematic files
			String lines[] = StringUtil.normalize(line).trim().split("\n");
			// After normalizing and trimming, there must be exactly two lines: the header words,
			// then the label name.
			if (lines.length != 2) {
				MessageBox
						.show(
								"The following label definition is wrong. It should contain exactly two lines, but"
										+ "\nit has "
										+ lines.length
										+ " lines. See the following:\n\n"
										+ line, "please check your schematic file",
								JOptionPane.ERROR_MESSAGE);
				throw new IllegalArgumentException();
			}
			String words[] = lines[0].split(" ");
			// Stays -1 when words[1] cannot be read. The catch also swallows the exception thrown
			// for an unknown type after its message. In both cases the word-count check below
			// fails, because no array has length -1.
			int expectedWordCount = -1;
			try {
				// labeltype :
				//    "l"  --    "Label"
				//    "h"  --    "HLabel"
				//    "g"  --    "GLabel"
				this.labelType = words[1].toLowerCase().charAt(0);
				// 'l' needs 8 words, while 'h' and 'g' need 9. With 9 words the shape keyword sits
				// at index 6 and the last two words move up by one.
				if (this.labelType == 'l') {
					expectedWordCount = 8;
				} else if (this.labelType == 'h') {
					expectedWordCount = 9;
				}  else if (this.labelType == 'g') {
					expectedWordCount = 9;
				} else {
					MessageBox
							.show(
							"Unknown labeltype in schematics, defined by the following text:\n\n" + line,
							"please check your schematic file",
							JOptionPane.ERROR_MESSAGE);
					throw new IllegalArgumentException();
				}
			} catch (Exception e) {
				// the words[1] is not suitable to get initialized. 
				// This will be treated as a misconfigured schematic-file
			}
			if (words.length != expectedWordCount) {
				MessageBox
						.show(
								"The following label definition ("
										+ this.labelType
										+ ") an incorrect description in the "
										+ words.length
										+ "\nwords of the first line. See the following:\n\n"
										+ line,
								"please check your schematic file",
								JOptionPane.ERROR_MESSAGE);
				throw new IllegalArgumentException();
			}

			this.name = lines[1];
			
			if (!this.name.matches("")) {
				
				MessageBox.show(
						"Warning: the label name " + this.name + " is an invalid label name:"
						+ "\nLabels names shall begin with a letter, "
						+ "and may only contain letters, decimals, and the underscore '_'"
						+ "\nempty spaces are not allowed. Also, the label name must have at least 2 characters."
						+ "\n\n"
						+ "(Letters are the lowercase letters a-z and the uppercase letters A-Z. No other letters allowed)"
						+ "(numbers are the \"normal\" decimals 0-9)",
						"Warning: incorrect label name",
						JOptionPane.WARNING_MESSAGE, null, 480, 240);
			}
			// Keeps the type word in its original case; the error messages in matches and in the
			// shape warning print it.
			this.description = words[1]; // the label type keyword
			
			parsePosition(words[2], words[3], line);

			// Word 4 sets the orientation. Word 5 goes through the same parser, but its result is
			// not stored.
			this.orientation = parseOrientation(words[4], line);

			parseOrientation(words[5], line);

			int lastIdx = words.length - 1;
			int secondLastIdx = lastIdx - 1;
			words[secondLastIdx].toLowerCase().startsWith("");

			// The last word is the bold flag. A value not starting with 0 or 1 only prints a
			// warning, and parsing continues.
			if (words[lastIdx].startsWith("1")
			|| words[lastIdx].startsWith("0")) {
				// the bold flag is valid
			} else {
				System.err.println(
						"Warning: the following label definition does not correctly define, whether"
								+ "the text shall be bold or not. This might indicate, that also other definitions"
								+ "in this following text might be wrong:\n" + line);
			}

			// An eight-word definition has no shape word. Otherwise index 6 is lowercased and
			// matched by prefix in the order of the branches below, and the first match wins.
			if (words.length < 9) {
				this.pinShape = PinShape.NONE;
			} else {
				String shapeLower = words[6].toLowerCase();

				if (shapeLower.startsWith("")) {
					this.pinShape = PinShape.INPUT;

				} else if (shapeLower.startsWith("out")) {
					this.pinShape = PinShape.OUTPUT;

				} else if (shapeLower.startsWith("")
						|| shapeLower.startsWith("3")) {

					this.pinShape = PinShape.TRISTATE;

				} else if (shapeLower.startsWith("")) {

					this.pinShape = PinShape.BIDIRECTIONAL;

				} else if (shapeLower.startsWith("")
						|| shapeLower.startsWith("pass")) {

					this.pinShape = PinShape.PASSIVE;

				} else {
					System.err.println("Warning: not specified pinshape for "
							+ this.description + "\"" + this.name + "\" with following declaration:\n" + line);
					this.pinShape = PinShape.NONE;
				}
			}

			// The label owns exactly one pin, named after the label and placed on the sheet of its
			// origin.
			this.parts = new Pin[1];
			this.parts[0] = new Pin(origin.sheetName, origin.sheetFile, this, this.name, netName);

			// Shapes are built around 0,0; each descriptor string from buildDrawing becomes one
			// Shape owned by this label.
			this.drawings = new LinkedList<Shape>();
			LinkedList<String> shapeList = buildDrawing(this.labelType, this.pinShape,
					0.0f, 0.0f, name);
			
			for (String shapeDescr : shapeList) {
				this.drawings.add(new Shape(this, shapeDescr));
			}
			break;

		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Non-'h' labels match when type code, text and name all agree exactly. For 'l' labels the
	 * sources must also be the same object, compared by reference, so 'l' labels from different
	 * sources never match.
	 */
	public final boolean matches(Label other) {
		if (this.getTypeCode() == 'h')
			throw new IllegalAccessError("match to other label shall not be checked for h-label:" 
					+ "\nlblA=" + this.description + " " + this.name + " " + this.getParts()[0].getName() 
					+ "" + other.description + " " + other.name + " " + other.getParts()[0].getName());

		if (this.getTypeCode() != other.getTypeCode())
			return false;

		if (this.getTypeCode() == 'l') {
			if (this.getSource() != other.getSource()) {
				return false;
			}
		}
		if (!this.getText().contentEquals(other.getText()))
			return false;

		if (!this.name.contentEquals(other.name))
			return false;

		return true;
	}

	/**
	 * Only 'h' labels may be checked here; any other type throws. A match needs the label name to
	 * equal the pin's net name exactly.
	 */
	public final boolean matchesPin(Pin pin) {

		if (this.getTypeCode() != 'h') {
			throw new IllegalAccessError(
					"connection match is only to be checked for h-label:\n"
							+ "lbl=" + this.description + " " + this.name + " " + this.getParts()[0].getName()
							+ "\n"
							+ "conn=" + pin.netName + "" + pin.owner.value
							+ " " + pin.getName());
		}
		if (!this.name.contentEquals(pin.netName)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Builds drawing descriptor strings: one outline chosen by pinShape, plus a text entry when
	 * labelText is not null. EESCHEMA uses an 80 by 40 box and font size 60; every other format
	 * uses 40 by 20 and font size 40. Every outline ends with the draw color, so the list is never
	 * empty.
	 */
	public static LinkedList<String> buildDrawing(char labelType, PinShape pinShape, 
			float x, float y, String labelText) {
		
        LinkedList<String> drawing = new LinkedList<String>();
        
        // Types 'h', 'g' and 'l' each get a fixed fill value; any other type code is filled with
        // the draw color.
        String fillStyle = 
          labelType == 'h' ? ""
        : labelType == 'g' ? ""
        : labelType == 'l' ? ""
        : Colors.drawColor();    

        final int width = 
          LibrarySource.format() == SchematicFormat.EESCHEMA 
        ? -80 : -40;
        final int height = 
          LibrarySource.format() == SchematicFormat.EESCHEMA 
        ? -40 : -20;
        // Width and height are negative, so the box is centred on x,y with x1 on the right. For
        // EESCHEMA at 0,0: x1 = 40, x4 = 20, x5 = 0, x6 = -20, x2 = -40, and y1 = 20, y4 = 10, y5
        // = 0, y6 = -10, y2 = -20.
        int x1 = (int) x - width / 2;
        int y1 = (int) y - height / 2;
        int x2 = x1 + width;
        int x4 = x1 + width / 4;
        int x5 = x1 + 2 * width / 4;
        int x6 = x1 + 3 * width / 4;
        int y2 = y1 + height;
        int y4 = y1 + height / 4;
        int y5 = y1 + 2 * height / 4;
        int y6 = y1 + 3 * height / 4;

        final int fontSize = 
          LibrarySource.format() == SchematicFormat.EESCHEMA 
        ? 60 : 40;

        // the marker for the shape of the label:
        switch (pinShape) {
        // Six points, closed back at x1,y1: a box whose tip at x2,y5 points away from x1.
        case INPUT:
          drawing.add("polygon6 " + x1 + ' ' + y1 + ' ' + x6 + ' ' + y1
                  + ' ' + x2 + ' ' + y5 + ' ' + x6 + ' ' + y2 + ' ' + x1
                  + ' ' + y2 + ' ' + x1 + ' ' + y1 + ' ' + fillStyle 
                  + ' ' + 1 + ' ' + 1 + ' ' + Colors.drawColor() + ' ' + 1 
                  + ' ' + "1");
        break;
        // Six points: a box from x4 to x2 with its tip at x1,y5, the mirror of INPUT.
        case OUTPUT:
          drawing.add("polygon6 " + x4 + ' ' + y1 + ' ' + x2 + ' ' + y1
                  + ' ' + x2 + ' ' + y2 + ' ' + x4 + ' ' + y2 + ' ' + x1
                  + ' ' + y5 + ' ' + x4 + ' ' + y1 + ' ' + fillStyle 
                  + ' ' + 1 + ' ' + 1 + ' ' + Colors.drawColor() + ' ' + 1 
                  + ' ' + "0");
        break;
        // Seven points with tips at both x1,y5 and x2,y5.
        case BIDIRECTIONAL:
          drawing.add("polygon7 " + x4 + ' ' + y1 + ' ' + x6 + ' ' + y1
                  + ' ' + x2 + ' ' + y5 + ' ' + x6 + ' ' + y2 + ' ' + x4
                  + ' ' + y2 + ' ' + x1 + ' ' + y5 + ' ' + x4 + ' ' + y1
                  + ' ' + fillStyle + ' ' + 1 + ' ' 
                  + 1 + ' ' + Colors.drawColor() + ' ' + 1 + ' ' + "0");
        break;
        // Triangle from the top edge x1..x2 down to x5,y2 in the middle; four points including the
        // closing one.
        case TRISTATE:
          drawing.add("polygon4 " + x1 + ' ' + y1 + ' ' + x2
                  + ' ' + y1 + ' ' + x5 + ' ' + y2 + ' ' + x1
                  + ' ' + y1 + ' ' + fillStyle + ' ' + 1 + ' ' + 1 
                  + ' ' + Colors.drawColor() + ' ' + 1 + ' ' + "0");
        break;
        // The full box, given as corner x1,y1 with the negative width and height.
        case PASSIVE:
          drawing.add("rectangle " + x1 + ' ' + y1 + ' ' + width
                  + ' ' + height + ' ' + fillStyle + ' ' + 1 + ' ' + 1 
                  + ' ' + Colors.drawColor() + ' ' + 1 + ' ' + "0");
        break;
        // NONE and any other shape get a box half the size of the full one, from x4,y4 with size
        // x6-x4 by y6-y4, e.g. -40 by -20 for EESCHEMA.
        default:
          drawing.add("rectangle " + x4 + ' ' + y4 + ' '
                  + (x6 - x4) + ' ' + (y6 - y4) + ' ' + fillStyle + ' ' 
                  + 1 + ' ' + 1 
                  + ' ' + Colors.drawColor() + ' ' + 1 + ' ' + "0");
          break;
        }

        // Text is anchored at the x1,y1 corner of the box.
        if (labelText != null) {

            String textColor = Colors.textColor();

            drawing.add("text " + x1 + ' ' + y1 + ' ' + fontSize 
                    + ' ' + textColor + ' ' + 1 + ' ' + labelText);
        }

        if (drawing.size() <= 0) {
            System.err.println("Warning: missing drawing string for label " + labelText);
        }
        return drawing;
	}
}
