/*
 * Builds a two-button bar with help on the left and okay on the right, both sized from the owner's
 * buttonSize. One shared ButtonPanelListener handles clicks and hovering for both buttons.
 */
package analysis;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SpringLayout;

final class ButtonPanel extends JPanel {

	final JButton okButton;
	final JButton helpButton;
	
	AppPaths owner;
	
	ButtonPanel(AppPaths owner){
		super();
		this.owner = owner;
		
		final SpringLayout myLayout = new SpringLayout();
		final ButtonPanelListener listener = new ButtonPanelListener(this);
		
		setLayout(myLayout);
		this.okButton   = new JButton("okay");
		this.helpButton = new JButton("help");
		
		this.okButton.setPreferredSize(this.owner.buttonSize);
		this.helpButton.setPreferredSize(this.owner.buttonSize);
		// The width fits two buttons plus 2 pixels on each outer edge and 2 between them; a 100x30
		// button gives a 206x34 panel.
		setPreferredSize(new Dimension(this.owner.buttonSize.width * 2 + 6, this.owner.buttonSize.height + 4));
			
		this.okButton.addMouseListener(listener);
		this.helpButton.addMouseListener(listener);
		
		add(this.helpButton);
		add(this.okButton);
		
		myLayout.putConstraint(SpringLayout.NORTH, this.okButton,   2, SpringLayout.NORTH, this);
		// The help button is aligned to the okay button's top rather than to the panel, so moving
		// the okay button moves both.
		myLayout.putConstraint(SpringLayout.NORTH, this.helpButton, 0, SpringLayout.NORTH, this.okButton);
		
		myLayout.putConstraint(SpringLayout.EAST,  this.okButton,  -2, SpringLayout.EAST,  this);
		myLayout.putConstraint(SpringLayout.WEST,  this.helpButton, 2, SpringLayout.WEST,  this);
	}
	
}
