/*
 * Handles mouse events on the ButtonPanel. Okay calls the owner's apply only when canApply()
 * allows it and shows a message box otherwise. Help opens a help page. Hovering toggles
 * highlighting through ClickAdapter.
 */
package analysis;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import app.library.ClickAdapter;
import app.library.FileUtil;
import app.ui.MessageBox;

final class ButtonPanelListener implements MouseListener {

	private ButtonPanel panel;
	
	ButtonPanelListener(ButtonPanel owner){
		this.panel = owner;
	}
	
	@Override
	public final void mouseClicked(MouseEvent click){
		// The buttons are told apart by identity, comparing the event source with the panel's
		// fields.
		if(click.getComponent() == this.panel.okButton){
			if(this.panel.owner.canApply())
				this.panel.owner.apply();
			else
				MessageBox.show(new byte[]{});
		}else if(click.getComponent() == this.panel.helpButton){
			FileUtil.openHelp("model_chooser.html");
		}else{
			MessageBox.show(new byte[]{});
		}
	}

	@Override
	public final void mouseEntered(MouseEvent hover){
		ClickAdapter.highlight(hover.getComponent());
	}
	
	@Override
	public final void mouseExited(MouseEvent hover){
		ClickAdapter.unhighlight(hover.getComponent());
	}
	
	@Override
	public final void mousePressed(MouseEvent click){}
	
	@Override
	public final void mouseReleased(MouseEvent click){}

}
