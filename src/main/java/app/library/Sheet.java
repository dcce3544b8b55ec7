package app.library;

import java.util.Arrays;

/**
 * A curve of a schematic (such as the voltage of a net, {@link SourceSpec}): its name, its value
 * range and offset, and its place among the curves.
 */
public abstract class Sheet {

	/** the offset of the range */
	public double offset;

	/** the value range, lowest first after {@link #rebuildValues()} */
	public double[] values;

	/** the place among the curves, lowest first */
	protected abstract int getOrder();

	/** puts the values of the range in ascending order after a change */
	public void rebuildValues() {
		// Sorts in place; values must not be null. NaN entries go last.
		Arrays.sort(values);
	}

	/** the curve's name */
	public abstract String getName();
}
