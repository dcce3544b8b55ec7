package analysis;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import app.library.App;
import app.library.Sheet;
import app.library.SimpleAction;
import app.library.SourceSpec;

/**
 * Curves page of the curve dialog: a row for each curve of the current schematic with its name,
 * its value range (from, to), its offset and, for a source curve, its fill. A change updates the
 * curve at once; text that is no number leaves it as it is.
 */
public class CurvePanel extends JPanel {

	private final SpringLayout layout = new SpringLayout();

	public CurvePanel(EditCurvesDialog dialog) {
		setLayout(layout);
		// Without a schematic or without curves only a notice is shown.
		if (App.current() == null || App.current().curves.isEmpty()) {
			LayoutHelper.placeFirst(new JLabel("The schematic has no curves."), this, layout);
			return;
		}
		// each row starts below the first component of the row above
		Component above = null;
		Component header = null;
		for (String caption : new String[] {"curve", "from", "to", "offset", "fill"}) {
			// The captions form the first row; each is placed right of the one before.
			header = place(new JLabel("<html><u>" + caption + "</u></html>"), header, null);
			// Rows below align with the first caption, the curve column.
			if (above == null) {
				above = header;
			}
		}
		for (final Sheet curve : App.current().curves) {
			// The name starts a new row below the first component of the previous row.
			Component row = place(new JLabel(curve.getName()), null, above);
			above = row;
			row = place(valueField(curve, 0), row, above);
			// The to field edits the last value; with a single value it edits the same value as
			// from.
			row = place(valueField(curve, curve.values.length - 1), row, above);
			row = place(valueField(curve, -1), row, above);
			// Only source curves get a fill box; other rows leave that column empty.
			if (curve instanceof SourceSpec) {
				final SourceSpec source = (SourceSpec) curve;
				final JCheckBox fillBox = new JCheckBox("", source.curveFill != 0);
				fillBox.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// Stored as 1 or 0, and the values are rebuilt at once.
						source.curveFill = (byte) (fillBox.isSelected() ? 1 : 0);
						source.rebuildValues();
					}
				});
				place(fillBox, row, above);
			}
		}
	}

	/**
	 * A field of one number of the curve.
	 *
	 * @param index the index in the curve's values, -1 for its offset
	 */
	private static JTextField valueField(final Sheet curve, final int index) {
		final JTextField field = new JTextField(Double.toString(index < 0 ? curve.offset : curve.values[index]));
		// Runs on every edit, so the curve follows each keystroke that forms a number.
		field.getDocument().addDocumentListener(new SimpleAction() {
			@Override
			protected void perform() {
				double value;
				try {
					value = Double.parseDouble(field.getText().trim());
				} catch (NumberFormatException e) {
					// Text that is no number, also halfway through typing such as "-" or "1e",
					// leaves the curve unchanged.
					return;
				}
				if (index < 0) {
					curve.offset = value;
				} else {
					curve.values[index] = value;
				}
				curve.rebuildValues();
			}
		});
		return field;
	}

	/**
	 * Adds the component in the size of its column right of the one before in its row, else below
	 * the first one of the row above (at the top if there is none).
	 *
	 * @return the component
	 */
	private Component place(Component component, Component before, Component above) {
		// The first column is wide, all others are small.
		component.setPreferredSize(before == null ? DialogSizes.wideSize : DialogSizes.smallSize);
		if (before != null) {
			LayoutHelper.placeRightOf(component, before, this, layout);
		} else {
			LayoutHelper.placeAfter(component, above, this, layout);
		}
		return component;
	}
}
