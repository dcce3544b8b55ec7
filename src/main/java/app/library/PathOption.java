package app.library;

/**
 * Start folders of the file choosers; their values are the {@link TextKey} settings of the same name.
 */
public enum PathOption {

	/**
	 * Names must equal TextKey constants, because Settings.get calls TextKey.valueOf, which throws
	 * otherwise.
	 */
	DEFAULT_DIR, CIRCUIT_DIR, VIDEO_DIR, IMAGE_DIR;
}
