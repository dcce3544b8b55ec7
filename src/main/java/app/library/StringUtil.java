package app.library;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

import app.ui.MessageBox;

/**
 * Text helpers, and the section helpers of the library files. A section is the text between an
 * open and a close delimiter, e.g. {@code <Spice>} and {@code </Spice>}; a comment runs from a
 * "//" at the start of a line or after a blank to the end of the line.
 */
public class StringUtil {

	/** the section tags of the library, with or without attributes, in any case */
	private static Pattern sectionTags;

	/**
	 * @param last true: the text after the last delimiter, false: after the first
	 * @return the text after the delimiter; the whole text when it holds none
	 */
	public static String afterDelimiter(String delimiter, String text, boolean last) {
		// For "a/b/c", last gives "c" and first gives "b/c".
		final int index = last ? text.lastIndexOf(delimiter) : text.indexOf(delimiter);
		return index < 0 ? text : text.substring(index + delimiter.length());
	}

	/** the text between the first open and the next close after it; null if one is missing */
	public static String between(String open, String close, String text) {
		if (text == null)
			return null;
		final int start = text.indexOf(open);
		// The close is searched only after the open, so for "x</a><a>y</a>" the result is "y".
		final int end = start < 0 ? -1 : text.indexOf(close, start + open.length());
		return end < 0 ? null : text.substring(start + open.length(), end);
	}

	/** {@link #between} in the lines start to end (excluded), joined by "\n" */
	public static String betweenLines(String open, String close, String[] lines, int start, int end) {
		final StringBuilder text = new StringBuilder();
		// Start and end are clamped to the array. Every line gets "\n", so the text between keeps
		// its line ends.
		for (int i = Math.max(start, 0); i < Math.min(end, lines.length); i++)
			text.append(lines[i]).append("\n");
		return between(open, close, text.toString());
	}

	public static String clean(String text) {
		return cleanText(text);
	}

	/** each line with its control characters as blanks, runs of blanks as one and trimmed; blank lines left out */
	public static String cleanText(String text) {
		final StringBuilder cleaned = new StringBuilder();
		for (String line : normalize(text).split("\n")) {
			// Tabs and other control characters become blanks before the runs are collapsed.
			// normalize() has already turned '\r' into "\n".
			line = collapseSpaces(line.replaceAll("\\p{Cntrl}", " ")).trim();
			if (line.length() > 0)
				cleaned.append(cleaned.length() > 0 ? "\n" : "").append(line);
		}
		return cleaned.toString();
	}

	/** every run of white space as one blank */
	public static String collapseSpaces(String text) {
		return text.replaceAll("\\s+", " ");
	}

	/** the indices of the lines holding the open and close delimiters; no lines add nothing */
	public static void collectBlocks(LinkedList<String> lines, String open, String close, ArrayList<Integer> openLines,
			ArrayList<Integer> closeLines) {
		if (lines != null)
			collect(lines.iterator(), open, close, openLines, closeLines, 0, lines.size());
	}

	/** the indices of the lines from start to end (excluded) holding the open and close delimiters */
	public static void collectLines(String[] lines, String open, String close, LinkedList<Integer> openLines,
			LinkedList<Integer> closeLines, int start, int end) {
		collect(Arrays.asList(lines).iterator(), open, close, openLines, closeLines, start, Math.min(end, lines.length));
	}

	private static void collect(Iterator<String> lines, String open, String close, List<Integer> openLines,
			List<Integer> closeLines, int start, int end) {
		// Counting starts at the first element, so indices are positions in the whole list, and
		// lines before start are read but not reported. A line holding both delimiters goes into
		// both lists. A delimiter inside a comment is not counted.
		for (int i = 0; i < end && lines.hasNext(); i++) {
			final String line = stripComment(lines.next());
			if (i < start)
				continue;
			if (line.contains(open))
				openLines.add(Integer.valueOf(i));
			if (line.contains(close))
				closeLines.add(Integer.valueOf(i));
		}
	}

	/** whether the text split at the separators (a regular expression) holds the token */
	public static boolean containsToken(String text, String token, boolean ignoreCase, String separators) {
		for (String part : text.split(separators))
			if (ignoreCase ? part.equalsIgnoreCase(token) : part.equals(token))
				return true;
		return false;
	}

	public static boolean containsWhitespace(String text) {
		for (int i = 0; i < text.length(); i++)
			if (Character.isWhitespace(text.charAt(i)))
				return true;
		return false;
	}

	/** the text without the delimiters of the library's sections (ComponentModel.sectionNames) */
	public static String content(String text) {
		// Built on first use from ComponentModel.sectionNames. The attribute part needs a blank
		// after the name, so "<Spicex>" is not matched.
		if (sectionTags == null) {
			final StringBuilder names = new StringBuilder();
			for (String name : ComponentModel.sectionNames)
				names.append(names.length() > 0 ? "|" : "").append(name);
			sectionTags = Pattern.compile("</?(" + names + ")(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
		}
		return sectionTags.matcher(text).replaceAll("");
	}

	/**
	 * @param path a path; a leading "~" is the home folder, a relative path starts at the working directory
	 * @param separator whether the result ends with a separator
	 * @return the absolute path; a blank path as it is
	 */
	public static String expandPath(String path, boolean separator) {
		if (isBlank(path))
			return path;
		String expanded = path.trim();
		// Only "~" alone or followed by a separator is expanded. "~name" stays and is resolved
		// against the working directory.
		if (expanded.equals("~") || expanded.startsWith("~/") || expanded.startsWith("~" + File.separator))
			expanded = System.getProperty("user.home") + expanded.substring(1);
		// getAbsolutePath keeps "." and ".." as written.
		expanded = new File(expanded).getAbsolutePath();
		return separator && !expanded.endsWith(File.separator) ? expanded + File.separator : expanded;
	}

	/**
	 * The blocks {@code <tag>...</tag>} of the text (the open tag may hold attributes).
	 * @param mode 'c': the content of each block, 's': each block with its tags
	 * @param ignoreCase whether the tag is matched in any case
	 * @return the blocks in order; empty for no text
	 */
	public static LinkedList<String> findBlocks(String tag, String text, char mode, boolean ignoreCase) {
		final LinkedList<String> blocks = new LinkedList<String>();
		if (text == null)
			return blocks;
		final String name = Pattern.quote(tag);
		// The lazy .*? ends each block at its first close tag, so nested blocks of the same tag do
		// not pair. DOTALL lets a block span lines.
		final Matcher m = Pattern.compile("<" + name + "(\\s[^>]*)?>(.*?)</" + name + ">",
				Pattern.DOTALL | (ignoreCase ? Pattern.CASE_INSENSITIVE : 0)).matcher(text);
		while (m.find())
			blocks.add(mode == 's' ? m.group() : m.group(2));
		return blocks;
	}

	/** the index of the first line from start on that holds the text; -1 if none */
	public static int findLine(String text, String[] lines, int start) {
		for (int i = Math.max(start, 0); i < lines.length; i++)
			if (lines[i].contains(text))
				return i;
		return -1;
	}

	/** null, empty or only white space */
	public static boolean isBlank(String text) {
		return text == null || text.trim().length() == 0;
	}

	public static boolean isEmpty(String text) {
		return isBlank(text);
	}

	/** integers joined by + - * /, e.g. "100+2*30" */
	public static boolean isExpression(String text) {
		// No decimals or parentheses. Each number may carry a sign, as in "3*-2".
		return text.matches("\\s*[-+]?\\d+(\\s*[-+*/]\\s*[-+]?\\d+)*\\s*");
	}

	/** the value of an {@link #isExpression expression}, * and / before + and - */
	public static int evaluate(String text) {
		// "100+2*30": product 100; at "+2" sum 100 and product 2; at "*30" product 60; result 160.
		// The first group takes the operator, so "5-2" reads "-" then "2". Division truncates
		// toward zero, and dividing by 0 throws ArithmeticException. A number beyond int throws
		// NumberFormatException.
		final Matcher term = Pattern.compile("([-+*/]?)([-+]?\\d+)").matcher(text.replaceAll("\\s+", ""));
		int sum = 0, product = 0;
		while (term.find()) {
			final int number = Integer.parseInt(term.group(2));
			if (term.group(1).equals("*")) {
				product *= number;
			} else if (term.group(1).equals("/")) {
				product /= number;
			} else {
				sum += product;
				product = term.group(1).equals("-") ? -number : number;
			}
		}
		return sum + product;
	}

	/** blank, "." or "..", or holding a character that a file name must not hold on any system */
	public static boolean isInvalidFileName(String name) {
		return isBlank(name) || name.equals(".") || name.equals("..") || name.matches(".*[/\\\\:*?\"<>|\\p{Cntrl}].*");
	}

	/** a web address or the path of an existing file */
	public static boolean isLink(String text) {
		return looksLikeUrl(text) || (!isBlank(text) && new File(text.trim()).isFile());
	}

	/** one word starting with a scheme (http, https, ftp, file) or "www." */
	public static boolean looksLikeUrl(String text) {
		// After trimming, the text must be one word (\S+).
		return text != null && text.trim().matches("(?i)((https?|ftp|file)://|www\\.)\\S+");
	}

	/** line ends as "\n", characters in their composed Unicode form */
	public static String normalize(String text) {
		// "\r\n" is replaced first, so a Windows line end becomes one "\n", not two.
		return Normalizer.normalize(text.replace("\r\n", "\n").replace('\r', '\n'), Normalizer.Form.NFC);
	}

	/** a value as SPICE reads it: no blanks, '.' as decimal point, 'u' for micro */
	public static String normalizeValue(String value) {
		// Both the micro sign and Greek mu become 'u'. "1,5 k" becomes "1.5k".
		return value.replaceAll("\\s+", "").replace(',', '.').replace('\u00b5', 'u').replace('\u03bc', 'u');
	}

	/**
	 * Keeps the open and close lines that pair (each open before its close, no other open between)
	 * and removes the others; with a file, these are reported.
	 */
	public static void pairBlocks(List<Integer> openLines, List<Integer> closeLines, File file) {
		final LinkedList<Integer> opens = new LinkedList<Integer>(), closes = new LinkedList<Integer>();
		final StringBuilder unpaired = new StringBuilder();
		Integer pending = null;
		int openIndex = 0, closeIndex = 0;
		while (openIndex < openLines.size() || closeIndex < closeLines.size()) {
			if (closeIndex >= closeLines.size() || (openIndex < openLines.size() && openLines.get(openIndex) <= closeLines.get(closeIndex))) {
				if (pending != null)
					unpaired.append(" ").append(pending + 1);
				pending = openLines.get(openIndex++);
			} else if (pending == null) {
				unpaired.append(" ").append(closeLines.get(closeIndex++) + 1);
			} else {
				opens.add(pending);
				closes.add(closeLines.get(closeIndex++));
				pending = null;
			}
		}
		if (pending != null)
			unpaired.append(" ").append(pending + 1);
		// Both lists are changed in place and keep only the pairs.
		openLines.clear();
		openLines.addAll(opens);
		closeLines.clear();
		closeLines.addAll(closes);
		// With no file, unpaired lines are dropped silently.
		if (file != null && unpaired.length() > 0)
			MessageBox.show("These lines open or close a block without its partner and are left out:" + unpaired + "\nin the file:\n"
					+ file.getAbsolutePath(), "unmatched block in library", JOptionPane.WARNING_MESSAGE, file);
	}

	/** the text in double quotes, as a command line argument */
	public static String quote(String text) {
		// Quotes inside the text are not escaped.
		return "\"" + text + "\"";
	}

	/** the whole text of a file (UTF-8) */
	public static String readFile(File file) throws FileNotFoundException {
		final Scanner scanner = new Scanner(file, "UTF-8");
		try {
			// "\A" as delimiter makes the whole input one token. An empty file has none, so the
			// result is "".
			return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
		} finally {
			// Closed in finally, also when reading fails.
			scanner.close();
		}
	}

	public static String[] readLines(File file) throws FileNotFoundException {
		final LinkedList<String> lines = readList(file);
		return lines.toArray(new String[lines.size()]);
	}

	public static LinkedList<String> readLines(String path) throws FileNotFoundException {
		return readList(new File(path));
	}

	/** the lines of a file (UTF-8), without their line ends */
	public static LinkedList<String> readList(File file) throws FileNotFoundException {
		final LinkedList<String> lines = new LinkedList<String>();
		final Scanner scanner = new Scanner(file, "UTF-8");
		try {
			while (scanner.hasNextLine())
				lines.add(scanner.nextLine());
		} finally {
			scanner.close();
		}
		return lines;
	}

	/** the text without the prefix, if it starts with it */
	public static String removePrefix(String prefix, String text, boolean ignoreCase) {
		// regionMatches is false when the prefix is longer than the text, so no exception is
		// thrown.
		return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length()) ? text.substring(prefix.length()) : text;
	}

	/** the text without its comments; each line keeps its line end */
	public static String stripComment(String text) {
		return text.replaceAll("(?m)(?<!\\S)//.*$", "");
	}

	/** {@link #between} in all the lines; "" if a delimiter is missing */
	public static String textBetween(String open, String close, String[] lines) {
		final String text = betweenLines(open, close, lines, 0, lines.length);
		return text == null ? "" : text;
	}

	/**
	 * Whether the text holds the word as a whole token.
	 * @param separators regular expression of the separators; null or "" for white space
	 */
	public static boolean matches(String text, String word, boolean ignoreCase, String separators) {
		return containsToken(text, word, ignoreCase, separators == null || separators.isEmpty() ? "\\s+" : separators);
	}

	/** the text without every whole-token occurrence of the word */
	public static String remove(String word, String text) {
		// Regex characters in the word are literal. The blanks around it stay: removing "b" from
		// "a b c" gives "a  c".
		return text.replaceAll("(?<!\\S)" + Pattern.quote(word) + "(?!\\S)", "");
	}

	public static String part(String delimiter, String text, boolean last) {
		return afterDelimiter(delimiter, text, last);
	}

	/** the text without the quotes (" or ') around it */
	public static String unquote(String text) {
		final int n = text.length();
		// Both ends must be the same quote character. A one-character text is returned as it is.
		if (n >= 2 && (text.charAt(0) == '"' || text.charAt(0) == '\'') && text.charAt(n - 1) == text.charAt(0))
			return text.substring(1, n - 1);
		return text;
	}
}
