package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK of the colour chooser: the chosen colour is the one of the chooser.
 */
public class ColorOkListener implements ActionListener {

	private final ColorChooserDialog chooser;

	public ColorOkListener(ColorChooserDialog chooser, byte tag) {
		this.chooser = chooser;
	}

	public void actionPerformed(ActionEvent e) {
		// Takes the chooser's colour at the moment OK is pressed.
		chooser.chosenColor = chooser.getColor();
	}
}
