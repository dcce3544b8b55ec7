package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel of the colour chooser: no colour is chosen.
 */
public class ColorCancelListener implements ActionListener {

	private final ColorChooserDialog chooser;

	public ColorCancelListener(ColorChooserDialog chooser, byte tag) {
		this.chooser = chooser;
	}

	public void actionPerformed(ActionEvent e) {
		// null tells the caller that no colour was chosen. The tag is not kept.
		chooser.chosenColor = null;
	}
}
