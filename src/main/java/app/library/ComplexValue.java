package app.library;

/**
 * Which part of complex results is shown, for the independent value, currents and voltages.
 */
public class ComplexValue {

	/** The part shown for one kind of value. */
	public static class Choice {
		public final ComplexPart part;

		Choice(int ordinal) {
			// An ordinal outside 0 to 4 throws ArrayIndexOutOfBoundsException.
			this.part = ComplexPart.values()[ordinal];
		}
	}

	public final Choice independent;

	public final Choice current;

	public final Choice voltage;

	/** The arguments are {@link ComplexPart} ordinals. */
	public ComplexValue(int independent, int current, int voltage) {
		this.independent = new Choice(independent);
		this.current = new Choice(current);
		this.voltage = new Choice(voltage);
	}
}
