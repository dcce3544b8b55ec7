package app.library;

/**
 * Text settings: captions read by {@link Texts}, and the folders of the {@link PathOption}s of the same name.
 */
public enum TextKey {

	/**
	 * The ordinals index Settings.textValues, so reordering constants changes which value each one
	 * reads.
	 */
	COMPONENTS, TITLE, INFO, EXPAND, DEFAULT_DIR, CIRCUIT_DIR, VIDEO_DIR, IMAGE_DIR;
}
