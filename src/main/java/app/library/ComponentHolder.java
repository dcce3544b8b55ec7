package app.library;

import java.awt.Component;

/**
 * This class just holds components
 */
final class ComponentHolder
{

	Component[] components = null;

	ComponentHolder(Component[] components)
	{
		this.components = components;
	}

}
