/*
 * LayoutHelper variant whose clearEntries resets entries to an empty array.
 */
package analysis;

public final class EmptyLayoutHelper extends LayoutHelper {
	protected EmptyLayoutHelper() {
	}

	@Override
	protected final void clearEntries() {
		this.entries = new CodeEntry[] {};
	}
}
