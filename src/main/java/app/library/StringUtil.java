package app.library;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class StringUtil {

	public static String afterDelimiter(String p0, String p1, boolean p2) {
		throw new UnsupportedOperationException();
	}

	public static String between(String p0, String p1, String p2) {
		throw new UnsupportedOperationException();
	}

	public static String betweenLines(String p0, String p1, String[] p2, int p3, int p4) {
		throw new UnsupportedOperationException();
	}

	public static String clean(String p0) {
		throw new UnsupportedOperationException();
	}

	public static String cleanText(String p0) {
		throw new UnsupportedOperationException();
	}

	public static String collapseSpaces(String p0) {
		throw new UnsupportedOperationException();
	}

	public static void collectBlocks(LinkedList<String> p0, String p1, String p2, ArrayList<Integer> p3, ArrayList<Integer> p4) {
		throw new UnsupportedOperationException();
	}

	public static void collectLines(String[] p0, String p1, String p2, LinkedList<Integer> p3, LinkedList<Integer> p4, int p5, int p6) {
		throw new UnsupportedOperationException();
	}

	public static boolean containsToken(String p0, String p1, boolean p2, String p3) {
		throw new UnsupportedOperationException();
	}

	public static boolean containsWhitespace(String p0) {
		throw new UnsupportedOperationException();
	}

	public static String content(String p0) {
		throw new UnsupportedOperationException();
	}

	public static String expandPath(String p0, boolean p1) {
		throw new UnsupportedOperationException();
	}

	public static LinkedList<String> findBlocks(String p0, String p1, char p2, boolean p3) {
		throw new UnsupportedOperationException();
	}

	public static int findLine(String p0, String[] p1, int p2) {
		throw new UnsupportedOperationException();
	}

	public static boolean isBlank(String p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean isEmpty(String p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean isExpression(String p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean isInvalidFileName(String p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean isLink(String p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean looksLikeUrl(String p0) {
		throw new UnsupportedOperationException();
	}

	public static String normalize(String p0) {
		throw new UnsupportedOperationException();
	}

	public static String normalizeValue(String p0) {
		throw new UnsupportedOperationException();
	}

	public static void pairBlocks(List<Integer> p0, List<Integer> p1, File p2) {
		throw new UnsupportedOperationException();
	}

	public static String quote(String p0) {
		throw new UnsupportedOperationException();
	}

	public static String readFile(File p0) throws FileNotFoundException {
		throw new UnsupportedOperationException();
	}

	public static String[] readLines(File p0) throws FileNotFoundException {
		throw new UnsupportedOperationException();
	}

	public static LinkedList<String> readLines(String p0) throws FileNotFoundException {
		throw new UnsupportedOperationException();
	}

	public static LinkedList<String> readList(File p0) {
		throw new UnsupportedOperationException();
	}

	public static String removePrefix(String p0, String p1, boolean p2) {
		throw new UnsupportedOperationException();
	}

	public static String stripComment(String p0) {
		throw new UnsupportedOperationException();
	}

	public static String textBetween(String p0, String p1, String[] p2) {
		throw new UnsupportedOperationException();
	}

	public static boolean matches(String p0, String p1, boolean p2, String p3) {
		throw new UnsupportedOperationException();
	}

	public static String remove(String p0, String p1) {
		throw new UnsupportedOperationException();
	}

	public static String part(String p0, String p1, boolean p2) {
		throw new UnsupportedOperationException();
	}

	public static String unquote(String p0) {
		throw new UnsupportedOperationException();
	}
}
