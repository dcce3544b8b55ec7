/*
 * Checks StringUtil's text helpers on small inputs: sections between tags on one or several lines,
 * tag blocks, pairing of open and close line numbers, comment stripping, and whole-token matching
 * and removal.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void sectionsAreFoundOnOneOrSeveralLinesWithinTheRange() {
		final String[] lines = { "<Spice>R1 1 2</Spice>", "<Spice>", "C1 1 2", "</Spice>" };
		assertEquals("R1 1 2", StringUtil.betweenLines("<Spice>", "</Spice>", lines, 0, 4));
		assertEquals("\nC1 1 2\n", StringUtil.betweenLines("<Spice>", "</Spice>", lines, 1, 4));
		assertNull(StringUtil.betweenLines("<Spice>", "</Spice>", lines, 1, 3));
	}

	@Test
	public void blocksAreGivenWithOrWithoutTheirTags() {
		final String text = "<url>a</url> <URL x=\"1\">b</URL>";
		// With these arguments, the first call finds both blocks whatever the tag's case or
		// attributes and gives their contents; the second gives only the lower-case block, with
		// its tags kept.
		assertEquals(Arrays.asList("a", "b"), StringUtil.findBlocks("url", text, 'c', true));
		assertEquals(Arrays.asList("<url>a</url>"), StringUtil.findBlocks("url", text, 's', false));
	}

	@Test
	public void unpairedOpenAndCloseLinesAreDropped() {
		final ArrayList<Integer> opens = new ArrayList<Integer>(Arrays.asList(1, 3, 8));
		final ArrayList<Integer> closes = new ArrayList<Integer>(Arrays.asList(0, 5, 6));
		// Of opens 1, 3, 8 and closes 0, 5, 6, only 3 and 5 remain; close 0 comes before any open,
		// and open 8 comes after every close.
		StringUtil.pairBlocks(opens, closes, null);
		assertEquals(Arrays.asList(3), opens);
		assertEquals(Arrays.asList(5), closes);
	}

	@Test
	public void commentsNeedABlankBeforeThemAndContentKeepsOtherTags() {
		// The // after a blank is cut, while the // inside the URL, which has no blank before it,
		// stays.
		assertEquals("<url>http://x.org</url> ", StringUtil.stripComment("<url>http://x.org</url> // shop"));
		assertEquals("<url>a</url>\n<url>b</url>", StringUtil.content("<purchase><url>a</url></purchase>\n<Purchase>" + "<url>b</url></purchase>"));
	}

	@Test
	public void namesAreMatchedAndRemovedAsWholeTokens() {
		assertEquals(true, StringUtil.matches("L lib:R R1", "lib:R", false, ""));
		assertEquals(false, StringUtil.matches("L lib:R2 R1", "lib:R", false, null));
		// Removing R1 leaves the blanks on both sides of it, hence the double space.
		assertEquals("ALIAS  R2", StringUtil.remove("R1", "ALIAS R1 R2"));
	}
}
