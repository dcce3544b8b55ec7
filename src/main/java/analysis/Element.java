package analysis;

import app.library.ComponentModel;
import app.library.Factors;
import app.library.Options;
import app.library.Pin;
import app.library.Settings;
import app.ui.MessageBox;

/**
 * <p>Superclass to a component, flag or wire in a schematic.</p>
 */
public abstract class Element {
	/**
	 * Pins of this part
	 */
	protected Pin[] parts;

    public String name;

    /**
     * Shifts lowercase letters by one place, alternating by position: even indices go back (a
     * wraps to z), odd ones forward (z wraps to a); other bytes pass unchanged. E.g. the bytes of
     * "bb" give "ac".
     */
    public static String transformText(final byte[] toTransform) {
        StringBuilder transformed = new StringBuilder();
        boolean even;
        char c;
        for (int i = 0; i < toTransform.length; i++) {
            even = ((i & 1) == 0);
            c = (char) toTransform[i];
            if (even) {
                if (c > 'a' && c <= 'z') {
                    c = (char) (toTransform[i] - 1);
                } else if (c == 'a') {
                    c = 'z';
                }
            } else {
                if (c >= 'a' && c < 'z') {
                    c = (char) (toTransform[i] + 1);
                } else if (c == 'z') {
                    c = 'a';
                }
            }
            transformed.append(c);
        }
        return transformed.toString();
    }

    public static String transformText(final byte[][] toTransform) {
        // Takes the entry of the GUI language.
        return transformTextAt(toTransform, Settings.languageIndex(Options.guiLang));
    }

    public static String transformTextAt(final byte[][] toTransform, int i) {
        // An empty table gives an empty string.
        if (toTransform.length == 0) {
            return "";
        }
        // A language past the end falls back to the first entry.
        if (i >= toTransform.length) {
            i = 0x00;
        }
        return transformText(toTransform[i]);
    }

    public static String transformTextFrom(
        final byte fieldIndex, final EntryTable entries) {
        return transformTextFrom(fieldIndex, entries,
           Settings.languageIndex(Options.guiLang));
    }

    public static String transformTextFrom(
        final byte fieldIndex, final EntryTable entries, final int language) {
        return transformTextAt(entries.lookup(fieldIndex), language);
    }

    /**
     * Transforms every entry, e.g. all languages of one field, in table order.
     */
    public static String[] transformAll(final byte[][] all) {
        String[] allTransformed = new String[all.length];
        for (int i = 0; i < allTransformed.length; i++) {
            allTransformed[i] = transformText(all[i]);
        }
        return allTransformed;
    }

    public abstract Pin[] getParts();

    /**
     * <p>Obtain the model of this part; null by default.</p>
     */
    public ComponentModel getComponentModel() {
        return null;
    }

    /**
     * <p>Type code of this part, e. g. 'w' for a wire or 'f' for a flag.</p>
     */
    public abstract char getTypeCode();

    /**
     * <p>Whether this part has a direction; false by default.</p>
     */
    public boolean hasDirection() {
        return false;
    }

    /**
     * Whether is a special part type
     */
    public boolean isSpecial() {
        return false;
    }

    /**
     * Call this to check if this Element is a switch (requires looking up
     * type).
     */
    public boolean isSwitch() {
        return getTypeCode() == 's';
    }

    /**
     * <p>Whether this part is a sub-sheet.</p>
     */
    public boolean hasSubsheet() {
        return getTypeCode() == 's';
    }

    /**
     * <p>Whether this part is a label (local, hierarchical or global).</p>
     */
    public boolean isLabel() {
        return getTypeCode() == 'l' || getTypeCode() == 'h' || getTypeCode() == 'g';
    }

    /**
     * <p>Whether this part is a component or flag of the SPICE netlist.</p>
     */
    public boolean isSpice() {
        return getTypeCode() == 'c' || getTypeCode() == 'f';
    }

    public final boolean isWire() {
        return getTypeCode() == 'w';
    }

    /**
     * <p>Convert a String value to a float, or report an error to the user.</p>
     *
     * @param value A String to convert to a float.
     * @return The parsed value; a NumberFormatException is thrown on error.
     */
    protected final float parseFloatOrFail(final String value, 
		final String entryName) {
        // On failure the bad word, the part's kind and name and, if given, where to look are
        // shown, then a new exception without message is thrown.
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            final String typeName = getTypeCode() == 'w' ?
                "Wire" : getTypeCode() == 'f' ? "Flag" :
                        "Component";
            MessageBox.show("the word \"" + value + "\" must be float value, " +
                "but it is not.\n" +
				"See in the description of " + typeName + " " + name + 
                " in the schematic file" + 
				(entryName != null ? "\n see at:\n" + entryName : ""),
                new byte[]{}, 0);
            throw new NumberFormatException();
        }
    }

    /**
     * <p>Convert a String value to an int, or report an error to the user.</p>
     *
     * @param value A String to convert to an int.
     * @return The parsed value; a NumberFormatException is thrown on error.
     */
    protected final int parseIntOrFail(final String value, 
		final String entryName) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            final String typeName = getTypeCode() == 'w' ?
                "Wire" : getTypeCode() == 'f' ? "Flag" :
                        "Component";
            MessageBox.show("the word \"" + value + "\" must be an integer " +
                "value, but it is not.\n" +
				"See in the description of " + typeName + " " + name + 
                " in the schematic file" + 
				(entryName != null ? "\n see at:\n" + entryName : ""),
                new byte[]{}, 0);
            throw new NumberFormatException();
        }
    }

    /**
     * <p>Convert a String value to a byte, or report an error to the user.</p>
     *
     * @param value A String to convert to a byte.
     * @return The parsed value; a NumberFormatException is thrown on error.
     */
    protected final byte parseByteOrFail(final String value, 
		final String entryName) {
        int i = parseIntOrFail(value, entryName);
        // The range is checked on the int, so e.g. 200 is reported instead of wrapping to -56.
        if (i < Byte.MIN_VALUE || i > Byte.MAX_VALUE) {
            final String typeName = getTypeCode() == 'w' ?
                "Wire" : getTypeCode() == 'f' ? "Flag" :
                        "Component";
            MessageBox.show("the word \"" + value + "\" must be a byte value " +
                "between-128 and 127" +
                "but it is not.\n" +
				"See in the description of " + typeName + " " + name + 
                " in the schematic file" + 
				(entryName != null ? "\n see at:\n" + entryName : ""),
                new byte[]{}, 0);
            throw new NumberFormatException();
        }
        return (byte) i;
    }

    protected final void addPart(final Pin p) {
        // A part without pins starts from an empty array.
        if (parts == null) {
            parts = new Pin[0];
        }
        // Each call copies into an array one longer; pins keep the order they were added in.
        Pin[] newParts = new Pin[parts.length + 1];
        for (int i = 0; i < parts.length; i++) {
            newParts[i] = parts[i];
        }
        newParts[parts.length] = p;
        parts = newParts;
    }

    /**
     * <p>Update all pins if both factors from {@link Factors} are non-zero,
     * else report an error.</p>
     */
    public boolean validateFactors() {
        float fx = app.library.Factors.factorX();
        float fy = app.library.Factors.factorY();
        // A zero factor stops here, before any pin is updated.
        if (fx == 0 || fy == 0) {
            MessageBox.show("factors are fx=" +
                (100 * fx) + "" + (100 * fy) + "% " +
                "but both must be different from 0", "error", 0);
            return false;
        }
        for (Pin p : parts) {
            p.update();
        }
        return true;
    }
}
