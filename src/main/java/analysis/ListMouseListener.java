/*
 * Turns a click on a component button into owner.select with that button's position in
 * owner.buttonList. It highlights hovered buttons except the currently selected one, so hovering
 * never changes the selected button's look.
 */
package analysis;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;

import app.library.ClickAdapter;

final class ListMouseListener implements MouseListener {

	private AppPaths owner;
	
	ListMouseListener(AppPaths owner){
		this.owner = owner;
	}
	@Override
	public final void mouseClicked(MouseEvent click) {
		int i = 0;
		
		// The loop continues after a match, so a button listed twice is selected at each of its
		// positions in turn.
		for(JComponent c: owner.buttonList){
			if(click.getComponent() == c){
				owner.select(i);
			}
			++i;
		}
	}

	@Override
	public final void mouseEntered(MouseEvent hover){
		if(hover.getComponent() != owner.selectedButton())
			ClickAdapter.highlight(hover.getComponent());
	}
	
	@Override
	public final void mouseExited(MouseEvent hover){
		if(hover.getComponent() != owner.selectedButton())
			ClickAdapter.unhighlight(hover.getComponent());
	}
	
	@Override
	public final void mousePressed(MouseEvent click){}
	
	@Override
	public final void mouseReleased(MouseEvent click){}

}
