package app.library;

import java.awt.event.MouseEvent;

import analysis.ComponentForm;

/**
 * This class is for the click event to show the alternative components
 */
final class ComponentListOpener extends ClickAdapter
{
	private ComponentHolder holder;

	ComponentListOpener(ComponentHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public final void mouseClicked(MouseEvent e)
	{
		ComponentForm componentForm = new ComponentForm(holder.components,Texts.get(TextKey.COMPONENTS));
		componentForm.setVisible(true);
	}
}
