/*
 * An entry table whose init leaves it with no entries.
 */
package analysis;

public final class WireTable extends EntryTable {

    @Override
    protected final void init() {
        entries = new CodeEntry[] {};
    }
}
