package app.library;

/**
 * Whole-number settings with a range: the view scale in percent, read by {@link ViewScale}.
 */
public enum WholeNumberKey {

	/**
	 * The ordinals index Settings.wholeNumberValues, so the constant order must stay.
	 */
	VIEW_SCALE_X, VIEW_SCALE_Y;
}
