/*
 * Lays out a two-column table under "Component" and "Model" headers, with one button per available
 * component and a red "unknown" status label to its right. Each button and label is stored in the
 * owner's componentButtons and statusLabels arrays at the component's list index. Each button is
 * also appended to owner.buttonList, whose order ListMouseListener uses to map a click back to an
 * index.
 */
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
		final JLabel componentHeader =
			new JLabel("<html><u>Component</u></html>");
		componentHeader.setPreferredSize(owner.buttonSize);
		add(componentHeader);
		myLayout.putConstraint(SpringLayout.NORTH, componentHeader, 2, SpringLayout.NORTH, this);
		myLayout.putConstraint(SpringLayout.WEST,  componentHeader, 2, SpringLayout.WEST,  this);
		
		final JLabel modelHeader =
			new JLabel("<html><u>Model</u></html>");
		modelHeader.setPreferredSize(owner.buttonSize);
		
		add(modelHeader);
		myLayout.putConstraint(SpringLayout.NORTH, modelHeader, 0,       SpringLayout.NORTH, componentHeader);
		myLayout.putConstraint(SpringLayout.WEST,  modelHeader, 2,       SpringLayout.EAST,  componentHeader);
		
		int i = 0;

		for(SchematicElement component: (LinkedList<SchematicElement>) availableComponents){
			owner.componentButtons[i] = new JButton(component.name);
			owner.componentButtons[i].setPreferredSize(owner.buttonSize);
			owner.componentButtons[i].setToolTipText(component.name + " of Model " + component.getModel() + " (" + component.position.x + "|" + component.position.y + ")");
			owner.componentButtons[i].addMouseListener(owner.mouseListener);
			owner.buttonList.add(owner.componentButtons[i]);
			add(owner.componentButtons[i]);
			
			owner.statusLabels[i] = new JLabel("unknown");
			owner.statusLabels[i].setForeground(Color.RED);
			owner.statusLabels[i].repaint();
			owner.statusLabels[i].setPreferredSize(owner.buttonSize);
			
			add(owner.statusLabels[i]);
			
			// The first row sits 2 pixels below the Component header. Each later row sits 2 pixels
			// below the previous button and shares its left edge.
			if(i == 0){
				myLayout.putConstraint(SpringLayout.NORTH, owner.componentButtons[i], 2, SpringLayout.SOUTH, componentHeader);
				myLayout.putConstraint(SpringLayout.WEST,  owner.componentButtons[i], 0, SpringLayout.WEST,  componentHeader);
			}else{
				myLayout.putConstraint(SpringLayout.NORTH, owner.componentButtons[i], 2, SpringLayout.SOUTH, owner.componentButtons[i - 1]);
				myLayout.putConstraint(SpringLayout.WEST,  owner.componentButtons[i], 0, SpringLayout.WEST,  owner.componentButtons[i - 1]);
			}
			
			// The label sits 2 pixels right of its button. Because both widths equal buttonSize,
			// this lines it up under the Model header.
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
