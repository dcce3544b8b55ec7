package app.library;

import java.io.File;

import analysis.Element;

/**
 * Builds a message from hidden texts, numbers and plain text.
 */
public class MessageBuilder {

	public StringBuilder buffer = new StringBuilder();

	public MessageBuilder() {
	}

	/** @param logDir the log folder the report belongs to; nothing is written there */
	public MessageBuilder(File logDir) {
	}

	public void addSeparator() {
		this.buffer.append(" - ");
	}

	public void append(String text) {
		this.buffer.append(text);
	}

	public void append(byte[] text) {
		// Hidden text is turned into plain text before it is appended.
		this.buffer.append(Element.transformText(text));
	}

	public void append(long number) {
		// Appends the decimal digits, e.g. 42 as "42".
		this.buffer.append(number);
	}
}
