package app.library;

import java.awt.event.MouseAdapter;

public class DetailsOpener extends MouseAdapter {

	public DetailsOpener(PropertiesPanel p0, analysis.Element p1) {
		throw new UnsupportedOperationException();
	}
}
