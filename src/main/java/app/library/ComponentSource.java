package app.library;

import java.awt.Component;

public class ComponentSource {

	public Component[] getComponents() {
		throw new UnsupportedOperationException();
	}
}
