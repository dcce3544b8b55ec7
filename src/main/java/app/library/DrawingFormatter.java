package app.library;

/**
 * Formats the drawing part of a symbol (the lines of a KiCad DRAW ... ENDDRAW block).
 */
public class DrawingFormatter {

	/**
	 * @param drawing the block, with or without its DRAW and ENDDRAW lines
	 * @return its drawing lines, each trimmed with single blanks, without the DRAW and ENDDRAW
	 *         lines and without blank lines
	 */
	public static String format(String drawing) {
		final StringBuilder formatted = new StringBuilder();
		for (String line : StringUtil.normalize(drawing).split("\n")) {
			line = StringUtil.collapseSpaces(line).trim();
			// Lines are joined by '\n' with none at the end. An empty or all-blank block gives "".
			if (line.length() > 0 && !line.equals("DRAW") && !line.equals("ENDDRAW"))
				formatted.append(formatted.length() > 0 ? "\n" : "").append(line);
		}
		return formatted.toString();
	}
}
