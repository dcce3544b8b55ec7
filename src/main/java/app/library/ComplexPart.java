/*
 * The parts of a complex result that can be shown.
 */
package app.library;

public enum ComplexPart {

	/**
	 * Keep this order, since ComplexValue.Choice picks a part by its ordinal.
	 */
	AMPLITUDE, ANGLE_DEGREE, ANGLE_RADIAN, IMAGINARY, REAL;
}
