package app.library;

/**
 * Reads the attributes of an XML tag such as {@code <net name="N$1" class="0">}.
 */
public class TagParser {

	/**
	 * @param key the attribute's name with its '=', e.g. "name="
	 * @param tag text of the tag
	 * @return the value as it stands, quotes included; null if the tag lacks the attribute
	 */
	public static String attribute(String key, String tag) {
		int start = -1;
		do
			start = tag.indexOf(key, start + 1);
		while (start > 0 && !Character.isWhitespace(tag.charAt(start - 1)));
		if (start < 0)
			return null;
		start += key.length();
		int end = start;
		if (end < tag.length() && (tag.charAt(end) == '"' || tag.charAt(end) == '\'')) {
			// The value ends at the same quote that opened it. A missing closing quote takes the
			// rest of the tag.
			end = tag.indexOf(tag.charAt(start), start + 1) + 1;
			if (end == 0)
				end = tag.length();
		} else {
			// An unquoted value ends at a blank, '>' or "/>".
			while (end < tag.length() && !Character.isWhitespace(tag.charAt(end)) && tag.charAt(end) != '>'
					&& !tag.startsWith("/>", end))
				end++;
		}
		return tag.substring(start, end);
	}
}
