/*
 * Builds a window of three choice panels, one each for the independent value, the currents and the
 * voltages. Each panel picks which ComplexPart to show, such as amplitude, an angle, or the real
 * or imaginary part. Each panel starts at the part held by the current App state, or at the
 * Settings value when there is no state. All three panels share one tip list and one icon list,
 * both indexed by ComplexPart ordinal. The okay and cancel buttons report to a
 * ComplexClickListener, which reads the panels' selectedIndex fields.
 */
package analysis;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SpringLayout;

import app.library.App;
import app.library.ComplexPart;
import app.library.Key;
import app.library.Settings;
import app.ui.ChoicePanel;
import app.ui.InputRow;
import app.ui.Layouts;

public final class ComplexValueDialog extends BaseFrame {
	ChoicePanel independentSelector;
	ChoicePanel currentSelector;
	ChoicePanel voltageSelector;
	JButton okButton;
	JButton cancelButton;
	
	public ComplexValueDialog() {
		super();
		this.setSize(500, 550);
		this.setTitle("edit complex value display");
		// Tips are the enum names in lower case, with underscores turned into spaces; for example
		// ANGLE_DEGREE becomes "angle degree", and tip i belongs to ordinal i.
		String[] tips = new String[ComplexPart.values().length];
		for (int i = 0; i < tips.length; i++) {
			tips[i] = ComplexPart.values()[i].name();
			tips[i] = tips[i].toLowerCase().replace('_', ' ').trim();
		}
		Icon[] icons = new Icon[tips.length];
		// Icons are matched by ordinal so that each lines up with its tip; any part not listed
		// here keeps a null icon.
		for (int i = 0; i < icons.length; i++) {
			if (i == ComplexPart.AMPLITUDE.ordinal()) {
				icons[i] = Layouts.icon("amplitude");
			} else if (i == ComplexPart.ANGLE_DEGREE.ordinal()) {
				icons[i] = Layouts.icon("complex_degrees");
			} else if (i == ComplexPart.ANGLE_RADIAN.ordinal()) {
				icons[i] = Layouts.icon("complex_angle");
			} else if (i == ComplexPart.IMAGINARY.ordinal()) {
				icons[i] = Layouts.icon("complex_imaginary");
			} else if (i == ComplexPart.REAL.ordinal()) {
				icons[i] = Layouts.icon("complex_real");
			}
		}
		InputRow info = new InputRow("<html>complex values are values in AC-type analyses, which describe the rotation of the value." +
				"They contain a real and an imaginary value.<br>If you do not know what complex values are, we recommend not to change any settings in this window.</html>", "<html><u>complex values:</html></u>", (byte) 0);
		
		LayoutHelper.attach(info, contentPane, layout);
		
		JLabel independentLabel = new JLabel("independent value");
		LayoutHelper.attach(independentLabel, info, contentPane, layout);
		int index;
		// With no loaded state, the stored setting is used directly as the ordinal index.
		if (App.state() == null) {
			index = Settings.get(Key.COMPLEX_INDEPENDENT);
		} else {
			index = App.state().independent.part.ordinal();
		}
		independentSelector = new ChoicePanel(tips, icons, index);
		independentSelector.select(index);
		LayoutHelper.constrain(independentSelector, independentLabel, contentPane, layout);
		LayoutHelper.constrain(independentSelector, contentPane, layout, 2);
		
		JLabel currentsLabel = new JLabel("currents");
		contentPane.add(currentsLabel);
		layout.putConstraint(SpringLayout.WEST, currentsLabel, 0, SpringLayout.WEST, independentLabel);
		// The currents row is aligned to the left edge of the independent label and placed 2 px
		// below the independent selector.
		layout.putConstraint(SpringLayout.NORTH, currentsLabel, 2, SpringLayout.SOUTH, independentSelector);
		if (App.state() == null) {
			index = Settings.get(Key.COMPLEX_CURRENT);
		} else {
			index = App.state().current.part.ordinal();
		}
		currentSelector = new ChoicePanel(tips, icons, index);
		contentPane.add(currentSelector);
		layout.putConstraint(SpringLayout.WEST, currentSelector, 0, SpringLayout.WEST, independentSelector);
		layout.putConstraint(SpringLayout.NORTH, currentSelector, 2, SpringLayout.SOUTH, independentSelector);
		LayoutHelper.constrain(currentSelector, contentPane, layout, 2);
		
		JLabel voltagesLabel = new JLabel("voltages");
		contentPane.add(voltagesLabel);
		layout.putConstraint(SpringLayout.WEST, voltagesLabel, 0, SpringLayout.WEST, currentsLabel);
		layout.putConstraint(SpringLayout.NORTH, voltagesLabel, 2, SpringLayout.SOUTH, currentSelector);
		// The same state-or-settings rule picks the starting part for voltages.
		if (App.state() == null) {
			index = Settings.get(Key.COMPLEX_VOLTAGE);
		} else {
			index = App.state().voltage.part.ordinal();
		}
		voltageSelector = new ChoicePanel(tips, icons, index);
		contentPane.add(voltageSelector);
		layout.putConstraint(SpringLayout.WEST, voltageSelector, 0, SpringLayout.WEST, currentSelector);
		layout.putConstraint(SpringLayout.NORTH, voltageSelector, 2, SpringLayout.SOUTH, currentSelector);
		LayoutHelper.constrain(voltageSelector, contentPane, layout, 2);
		
		ComplexClickListener listener = new ComplexClickListener(this);
		okButton = new JButton("okay");
		Layouts.primary(okButton);
		okButton.addMouseListener(listener);
		LayoutHelper.attach(okButton, this.bottomPanel, this.bottomLayout);
		// Okay is pinned 2 px above the bottom edge of the bottom panel, and cancel's bottom edge
		// is aligned to okay's.
		this.bottomLayout.putConstraint(SpringLayout.SOUTH, okButton, -2, SpringLayout.SOUTH, this.bottomPanel);
		
		cancelButton = new JButton("cancel");
		Layouts.secondary(cancelButton);
		cancelButton.addMouseListener(listener);
		LayoutHelper.constrain(cancelButton, okButton, this.bottomPanel, this.bottomLayout);
		this.bottomLayout.putConstraint(SpringLayout.SOUTH, cancelButton, 0, SpringLayout.SOUTH, okButton);
		this.bottomPanel.setPreferredSize(buttonPaneSize);
	}
}
