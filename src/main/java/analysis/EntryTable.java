package analysis;

import java.awt.Component;
import java.awt.Container;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SpringLayout;

public abstract class EntryTable {

	public CodeEntry[] entries;

	public EntryTable() {
		throw new UnsupportedOperationException();
	}

	protected abstract void init();

	public byte[][] lookup(byte p0) {
		throw new UnsupportedOperationException();
	}

	public String text(byte p0) {
		throw new UnsupportedOperationException();
	}
}
