package analysis;

import java.awt.Color;
import java.util.LinkedList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpringLayout;

import app.library.SchematicElement;

final class ComponentListPanel extends JPanel {

	@SuppressWarnings("unchecked")
	ComponentListPanel(AppPaths owner, LinkedList availableComponents){
		super();
		
		final SpringLayout myLayout = new SpringLayout();
		
		setLayout(myLayout);
		final JLabel headLabel1 =
			new JLabel("<html><u>Component</u></html>");
		headLabel1.setPreferredSize(owner.buttonSize);
		add(headLabel1);
		myLayout.putConstraint(SpringLayout.NORTH, headLabel1, 2, SpringLayout.NORTH, this);
		myLayout.putConstraint(SpringLayout.WEST,  headLabel1, 2, SpringLayout.WEST,  this);
		
		final JLabel headLabel2 =
			new JLabel("<html><u>Model</u></html>");
		headLabel2.setPreferredSize(owner.buttonSize);
		
		add(headLabel2);
		myLayout.putConstraint(SpringLayout.NORTH, headLabel2, 0,       SpringLayout.NORTH, headLabel1);
		myLayout.putConstraint(SpringLayout.WEST,  headLabel2, 2,       SpringLayout.EAST,  headLabel1);
		
		int i = 0;

		for(SchematicElement info: (LinkedList<SchematicElement>) availableComponents){
			owner.componentButtons[i] = new JButton(info.name);
			owner.componentButtons[i].setPreferredSize(owner.buttonSize);
			owner.componentButtons[i].setToolTipText(info.name + " of Model " + info.getModel() + " (" + info.position.x + "|" + info.position.y + ")");
			owner.componentButtons[i].addMouseListener(owner.mouseListener);
			owner.buttonList.add(owner.componentButtons[i]);
			add(owner.componentButtons[i]);
			
			owner.statusLabels[i] = new JLabel("unknown");
			owner.statusLabels[i].setForeground(Color.RED);
			owner.statusLabels[i].repaint();
			owner.statusLabels[i].setPreferredSize(owner.buttonSize);
			
			add(owner.statusLabels[i]);
			
			if(i == 0){
				myLayout.putConstraint(SpringLayout.NORTH, owner.componentButtons[i], 2, SpringLayout.SOUTH, headLabel1);
				myLayout.putConstraint(SpringLayout.WEST,  owner.componentButtons[i], 0, SpringLayout.WEST,  headLabel1);
			}else{
				myLayout.putConstraint(SpringLayout.NORTH, owner.componentButtons[i], 2, SpringLayout.SOUTH, owner.componentButtons[i - 1]);
				myLayout.putConstraint(SpringLayout.WEST,  owner.componentButtons[i], 0, SpringLayout.WEST,  owner.componentButtons[i - 1]);
			}
			
			myLayout.putConstraint(
				SpringLayout.WEST,
				owner.statusLabels[i],
				2,
				SpringLayout.EAST,
				owner.componentButtons[i]
			);
			
			myLayout.putConstraint(
				SpringLayout.NORTH,
				owner.statusLabels[i],
				0,
				SpringLayout.NORTH,
				owner.componentButtons[i]
			);
			
			++i;
		}
	}

}
