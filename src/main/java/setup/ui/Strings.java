package setup.ui;

public class Strings {

	public byte[][] browseLabels;

	public byte[][] browseTooltips;

	public Strings() {
		throw new UnsupportedOperationException();
	}
}
