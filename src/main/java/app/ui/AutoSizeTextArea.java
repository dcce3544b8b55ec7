/*
 * Read-only, word-wrapping text area sized from its own text: measureText counts the lines and
 * finds the longest, the constructor turns that into rows and columns, and computeTextBounds turns
 * the same figures into pixels using the current font metrics.
 */
package app.ui;

import java.awt.Dimension;

import javax.swing.JTextArea;

public final class AutoSizeTextArea extends JTextArea {

	public AutoSizeTextArea(String text) {
		super(text);
		setBackground(null);
		setEditable(false);
		setLineWrap(true);
		setWrapStyleWord(true);
		int[] lines = measureText();
		setRows(lines[0]);
		setColumns(lines[1]);
		addMouseListener(new TextPopupListener(this));
	}

	/**
	 * @return line count, length of the longest line, index of the longest line
	 */
	private int[] measureText() {

		// Splitting "ab\ncdef\ng" gives 3 lines with the longest, length 4, at index 1; a tie
		// keeps the earlier line because the test is strictly greater, and trailing empty lines
		// are dropped by split.
		int max = 0;
		int maxIndex = 0;

		String[] lines;
		lines = getText().split("\n");
		for (int i = 0; i < lines.length; i++) {
			String line;
			int l;
			if ((l = (line = lines[i]).length()) > max) {
				max = l;
				maxIndex = i;
			}
		}
		return new int[] { lines.length, max, maxIndex };
	}

	public final int[] computeTextBounds() {

		getFont().getSize();

		int[] lines = measureText();

		String longestLine;
		longestLine = getText().split("\n")[lines[2]];

		int[] bounds = new int[] { 0, 0 };
		bounds[0] = this.getFontMetrics(getFont()).stringWidth(longestLine);
		// Height is the line height times the count of newline-separated lines, so lines that only
		// wrap visually are not counted.
		bounds[1] = this.getFontMetrics(getFont()).getHeight() * lines[0];
		return bounds;
	}

	public final Dimension computePreferredSize() {

		int[] bounds = computeTextBounds();
		return new Dimension(bounds[0], bounds[1]);
	}
}
