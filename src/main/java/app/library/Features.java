package app.library;

/**
 * Yes/no features; their values are the {@link BooleanKey} settings of the same name.
 */
public enum Features {

	/**
	 * Paired with BooleanKey by name, so a constant added here needs the same name there.
	 */
	ENABLE_ICONS;
}
