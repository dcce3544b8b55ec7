package app.library;

/**
 * The scale of the view, from the view scale settings in percent.
 */
public class ViewScale {

	public static float getScaleX() {
		// Float division turns percent into a factor: 150 gives 1.5.
		return Settings.wholeNumberValues[WholeNumberKey.VIEW_SCALE_X.ordinal()] / 100f;
	}

	public static float getScaleY() {
		return Settings.wholeNumberValues[WholeNumberKey.VIEW_SCALE_Y.ordinal()] / 100f;
	}
}
