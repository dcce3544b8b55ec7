package app.library;

public abstract class UnitValueParser
{
	public static final String[] quantityNames =
	{ "time", "voltage", "current", "capacitance", };
	public static final char[] separators =
	{ };
	public static final String[][] quantityAliases =
	{
			{ "voltage", "" },
			{ "current", "" },
	};
	/*
	 * prefixes and unit designations mapped to exponents
	 */
	private static char[] prefixSymbols =
	{ };
	private static byte[] prefixExponents =
	{ };
	private static String[][] prefixNames =
	{
			{ "" },
			{ "zetta" }, { "" },
			{ "peta" }, { "tera" }, { "giga" }, { "mega", "" }, { "kilo" }, {
					"milli" }, { "micro" }, { "" }, { "nano" }, { "pico",
					"piko" }, { "femto" }, { "atto" }, { "zepto" },
			{ "yocto", "" }, };
	public static final String[] unitSuffixes =
	{ "", "", "", "", "", "", "", "", "", "", "", "", };
	public static final String[] emptyUnits =
	{ "", "", null, "", "", "", "", "", "", "", "", "", };

	/*
	 * parses a value with an optional unit prefix into a double; all that
	 * stays after normalizing and cleaning is a double parseable string
	 */
	public static double parseValue(String text)
	{
		/*
		 * remove spaces and normalize
		 */
		String normalized=StringUtil.normalize(text.trim());
		/*
		 * remove separators
		 */
		for (int i = 0; i < separators.length; i++)
		{
			normalized = normalized.replace(Character.toString(separators[i]), "");
		}
		boolean hasPrefix = false;
		normalized = normalized.toLowerCase().trim();
		for (int i = 0; i < prefixSymbols.length && !(hasPrefix); i++)
		{
			/*
			 * prefer symbol over full prefix name given
			 */
			if (normalized.charAt(normalized.length() - 1) == prefixSymbols[i])
			{
				normalized = normalized.replace(Character//
						.toString(prefixSymbols[i]), "e" + Byte.toString(prefixExponents[i]));
				hasPrefix = true;
			} else
			{
				/*
				 * loop the alternative names of the prefix
				 */
				for (String prefix : prefixNames[i])
				{
					if (normalized.endsWith(prefix))
					{
						normalized = normalized.replace(prefix, "e" + Byte
								.toString(prefixExponents[i]));
						hasPrefix = true;
						break;
					}
				}
			}
		}
		try
		{
			return Double.parseDouble(normalized);
		} catch (NumberFormatException ex)
		{
			System.err.println("cant parse physical value:\"" + text
					+ "\" into a double");
			throw ex;
		}
	}
}
