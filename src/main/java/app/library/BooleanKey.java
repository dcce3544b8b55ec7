package app.library;

/**
 * Yes/no settings: the {@link Features} of the same name.
 */
public enum BooleanKey {

	/**
	 * Paired with Features by name, so a constant added here needs the same name there.
	 */
	ENABLE_ICONS;
}
