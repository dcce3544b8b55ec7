package app.library;

import java.io.File;

public class MessageBuilder {

	public StringBuilder buffer;

	public MessageBuilder() {
		throw new UnsupportedOperationException();
	}

	public MessageBuilder(File p0) {
		throw new UnsupportedOperationException();
	}

	public void addSeparator() {
		throw new UnsupportedOperationException();
	}

	public void append(String p0) {
		throw new UnsupportedOperationException();
	}

	public void append(byte[] p0) {
		throw new UnsupportedOperationException();
	}

	public void append(long p0) {
		throw new UnsupportedOperationException();
	}
}
