package analysis;

/**
 * A table of hidden texts; a subclass fills {@link #entries} in {@link #init()}.
 */
public abstract class EntryTable {

	public CodeEntry[] entries;

	public EntryTable() {
		// Runs before subclass field initializers, so init must not rely on subclass fields.
		init();
	}

	protected abstract void init();

	/** @return the texts (one per language) of the field; an empty table if there is none */
	public byte[][] lookup(byte field) {
		// The first entry of a matching kind wins.
		for (CodeEntry entry : entries) {
			if (entry.kind == field) {
				return entry.data;
			}
		}
		return new byte[][] {};
	}

	/** @return the text of the field in the GUI language */
	public String text(byte field) {
		return Element.transformTextFrom(field, this);
	}
}
