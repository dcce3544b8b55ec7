package analysis;

/**
 * The hidden texts of the harmonize panel.
 */
public class Context extends EntryTable {

	@Override
	protected void init() {
		// No entries, so every lookup yields an empty table and text() an empty string.
		entries = new CodeEntry[] {};
	}
}
