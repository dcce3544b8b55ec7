package analysis;

import java.awt.Component;
import java.awt.Dimension;
import java.util.LinkedList;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import app.library.App;
import app.library.LibraryComponent;
import app.library.SchematicElement;
import app.ui.HoverLabel;
import app.ui.Layouts;
import app.ui.MonoTextField;

/**
 * Panel of the parameters of the selected analysis type: start, step (for .ac the number of
 * points) and stop; for .ac also the scale, the analysis element with its value and the link to
 * the complex values; below them the command built from the fields.
 */
public class ParameterPanel extends JPanel {

	/** Scale items of .ac; their first three letters are the SPICE keyword. */
	private static final String[] scaleNames = {"decade", "octave", "linear"};

	/** Start, step and stop of .ac when the fields are built. */
	private static final String[] acValues = {"1", "10", "1Meg"};

	private final AnalysisDialog owner;

	private final SpringLayout layout = new SpringLayout();

	public ParameterPanel(AnalysisDialog owner) {
		this.owner = owner;
		setLayout(layout);
	}

	/**
	 * Builds the fields of the selected analysis type into the empty panel. The .tran fields
	 * start from the library's .tran component, if there is one.
	 */
	public void buildComponents() {
		// This index selects the flags in sweepEnabled and pointsEnabled, so it must be valid for
		// both tables.
		int analysisIndex = owner.analysisTypeBox.getSelectedIndex();
		LinkedList<LibraryComponent> analyses = new LinkedList<LibraryComponent>();
		if (App.current() != null) {
			analyses = AnalysisDialog.collectAnalysisComponents();
		}
		// Sweep types always start from the fixed .ac values. Other types reuse the dialog's last
		// start, step and stop, or else 0, 10u and 1m.
		String[] values = acValues;
		if (!AnalysisDialog.sweepEnabled[analysisIndex]) {
			values = new String[] {
					AnalysisDialog.startValue == null ? "0" : AnalysisDialog.startValue,
					AnalysisDialog.stepValue == null ? "10u" : AnalysisDialog.stepValue,
					AnalysisDialog.stopValue == null ? "1m" : AnalysisDialog.stopValue};
		}
		owner.commandField = new MonoTextField("", true);
		owner.startField = addField(owner.replacePlaceholders("start VAR [SMBL]"), values[0], null);
		// Types that count points instead of a step size caption this field "points".
		owner.stepField = addField(AnalysisDialog.pointsEnabled[analysisIndex] ? "points" : owner.replacePlaceholders("step [SMBL]"), values[1], owner.startField);
		owner.stopField = addField(owner.replacePlaceholders("stop VAR [SMBL]"), values[2], owner.stepField);

		// The command label follows last. It stays null when there is no sweep row, so the label
		// then starts the second row at the left edge.
		JComponent last = null;
		if (AnalysisDialog.sweepEnabled[analysisIndex]) {
			DialogActionListener boxListener = new DialogActionListener(owner, owner);
			owner.scaleBox = new JComboBox(scaleNames);
			owner.scaleBox.setPreferredSize(DialogSizes.smallSize);
			owner.scaleBox.addActionListener(boxListener);
			place(owner.scaleBox, null);

			LinkedList<SchematicElement> elements = new LinkedList<SchematicElement>();
			for (LibraryComponent analysis : analyses) {
				// the analysis elements are the .ac components of the schematic
				if (analysis.definition.replace("(", " (").trim().split("\\s+")[0].toLowerCase().contentEquals(".ac")) {
					elements.add(analysis);
				}
			}
			String[] names = new String[elements.size()];
			for (int i = 0; i < names.length; i++) {
				names[i] = elements.get(i).name;
			}
			// names and elements share indexes, so entry i of the box is element i.
			owner.analysisCombo = new AnalysisComboBox(names, elements.toArray(new SchematicElement[names.length]));
			owner.analysisCombo.setPreferredSize(DialogSizes.mediumSize);
			owner.analysisCombo.setToolTipText("analysis element");
			owner.analysisCombo.addActionListener(boxListener);
			place(owner.analysisCombo, owner.scaleBox);

			owner.valueField = new JTextField("1");
			owner.valueField.setPreferredSize(DialogSizes.smallSize);
			owner.valueField.setToolTipText("value of the analysis element");
			owner.valueField.getDocument().addDocumentListener(new ParameterDocumentListener(owner));
			place(owner.valueField, owner.analysisCombo);

			HoverLabel complexLabel = new HoverLabel("complex values");
			Layouts.styleLabel(complexLabel);
			complexLabel.setPreferredSize(DialogSizes.mediumSize);
			complexLabel.addMouseListener(new HelpMouseListener());
			place(complexLabel, owner.valueField);
			last = complexLabel;
		}
		JLabel commandLabel = new JLabel("command:");
		// The label keeps its own width but takes the field height, so the two line up on the
		// second row.
		commandLabel.setPreferredSize(new Dimension(commandLabel.getPreferredSize().width, DialogSizes.smallSize.height));
		place(commandLabel, last);
		owner.commandField.setPreferredSize(DialogSizes.mediumSize);
		place(owner.commandField, commandLabel);
		// With the east edge also tied, the command field stretches to 2 pixels short of the
		// panel's right edge.
		layout.putConstraint(SpringLayout.EAST, owner.commandField, -2, SpringLayout.EAST, this);
		// The command is filled in only once every field exists, because it is built from their
		// values.
		owner.commandField.setText(owner.buildAnalysisCommand());

		// Listeners are added after the initial values are set, so building the panel fires no
		// command updates.
		CommandDocumentListener commandListener = new CommandDocumentListener(owner);
		owner.startField.getDocument().addDocumentListener(commandListener);
		owner.stepField.getDocument().addDocumentListener(commandListener);
		owner.stopField.getDocument().addDocumentListener(commandListener);
	}

	/** Adds a caption and its field to the first row, right of the field before, if any. */
	private JTextField addField(String caption, String value, JComponent before) {
		JLabel label = new JLabel(caption);
		add(label);
		if (before == null) {
			layout.putConstraint(SpringLayout.WEST, label, 2, SpringLayout.WEST, this);
		} else {
			// A caption starts 8 pixels right of the previous field, and its field starts 4 pixels
			// right of the caption.
			layout.putConstraint(SpringLayout.WEST, label, 8, SpringLayout.EAST, before);
		}
		JTextField field = new JTextField(value);
		field.setPreferredSize(DialogSizes.smallSize);
		add(field);
		layout.putConstraint(SpringLayout.NORTH, field, 2, SpringLayout.NORTH, this);
		// Captions are centred vertically on their field, so only the field needs a top
		// constraint.
		layout.putConstraint(SpringLayout.VERTICAL_CENTER, label, 0, SpringLayout.VERTICAL_CENTER, field);
		layout.putConstraint(SpringLayout.WEST, field, 4, SpringLayout.EAST, label);
		return field;
	}

	/** Adds a component to the second row, right of the one before, if any. */
	private void place(Component component, Component before) {
		add(component);
		// The second row sits 34 pixels below the panel top; the first row's fields are 2 pixels
		// down.
		layout.putConstraint(SpringLayout.NORTH, component, 34, SpringLayout.NORTH, this);
		if (before == null) {
			layout.putConstraint(SpringLayout.WEST, component, 2, SpringLayout.WEST, this);
		} else {
			layout.putConstraint(SpringLayout.WEST, component, 4, SpringLayout.EAST, before);
		}
	}
}
