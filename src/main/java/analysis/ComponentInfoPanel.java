/*
 * Shows a read-only text description of the component currently selected in the owner: name,
 * model, position, rotation, mirroring and any additional values. Each call to showInfo rebuilds
 * the whole content.
 */
package analysis;

import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SpringLayout;

import app.library.SchematicElement;

final class ComponentInfoPanel extends JPanel {

	AppPaths owner;
	
	ComponentInfoPanel(AppPaths owner){
		super();
		this.owner = owner;
	}
	
	/**
	 * Replaces the content with a description of the selected component.
	 */
	void showInfo(){
		// Earlier text areas are removed, so repeated calls replace the description instead of
		// stacking it.
		removeAll();
		
		final SpringLayout myLayout = new SpringLayout();
		setLayout(myLayout);
		
		final SchematicElement component = this.owner.selectedComponent();
		final StringBuilder text = new StringBuilder();
		
		text.append("Component-Name  = " + component.name + "\n");
		text.append("Component-Model = " + component.getModel() + "\n");
		text.append("Position = (" + component.position.x + " | " + component.position.y + ")\n");
		
		// Rotation is scaled by 90, so a value of 3 is reported as 270 degrees.
		final int degrees = 90 * component.getRotation();
		text.append("Rotation = " + degrees + " degrees\n");
		text.append("mirrored at X-Axis? " + (component.mirrorX ? "Yes" : "No") + "\n");
		
		// The values section is left out when getValues returns null or an empty array.
		if(component.getValues() != null && component.getValues().length > 0){
			text.append("\n");
			text.append("additional Values:\n");
			
			for(String value : component.getValues()){
				text.append("    " + value + "\n");
			}
		}
		
		final JTextArea area = new JTextArea(text.toString());
		myLayout.putConstraint(SpringLayout.NORTH, area, 2, SpringLayout.NORTH, this);
		myLayout.putConstraint(SpringLayout.WEST,  area, 2, SpringLayout.WEST,  this);
		area.setLineWrap(true);
		area.setPreferredSize(new Dimension(600, 400));
		area.setEditable(false);
		area.setBackground(null);
		add(area);
		
		// Children changed after the panel may already be on screen, so layout and painting must
		// be redone.
		revalidate();
		repaint();
	}

}
