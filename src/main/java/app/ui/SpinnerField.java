/*
 * Pairs a MonoTextField caption with a FocusSpinner and lays them out side by side in a
 * SpringLayout. The spinner's own text editor is made read-only with no background, so by default
 * the arrows change the value, until addDocumentListener makes it editable and white and starts
 * reporting edits. getValue and getEditorField expect a number model holding an Integer value.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SpringLayout;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;

import analysis.LayoutHelper;

public final class SpinnerField {

	public final FocusSpinner spinner;
	public MonoTextField textField;

	public final int getValue() {
		return (int) spinner.getValue();
	}

	public final JTextField getEditorField() {
		return ((JSpinner.NumberEditor) spinner.getEditor()).getTextField();
	}

	public SpinnerField(String text, int initialValue) {
		this(text, initialValue, (byte) 0);
	}

	private SpinnerField(String text, int initialValue, byte tag) {
		// Without bounds the range is the whole int range with step 1.
		this(text, initialValue, Integer.MIN_VALUE, Integer.MAX_VALUE, 1);
	}

	public SpinnerField(String text, int initialValue, int min, int max, int step) {

		SpinnerModel m;
		// If the model constructor rejects the arguments, for example initial value 5 with min 10,
		// a default SpinnerNumberModel starting at 0 with no bounds and step 1 is used instead.
		try {
			m = new SpinnerNumberModel(initialValue, min, max, step);
		} catch (Exception e) {
			m = new SpinnerNumberModel();
		}
		spinner = new FocusSpinner(m);
		initField(text);
	}

	public SpinnerField(String text, SpinnerModel model) {
		spinner = new FocusSpinner(model);
		initField(text);
	}

	private void initField(String text) {
		textField = new MonoTextField(text);
		if (text != null)
			spinner.setToolTipText(text);

		JFormattedTextField formattedText;
		formattedText = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();

		formattedText.setEditable(false);
		formattedText.setBackground(null);
	}

	public final void addChangeListener(ChangeListener listener) {
		spinner.addChangeListener(listener);
	}

	public final void addTo(Container cont, Component component, SpringLayout lay) {
		// A null component places the caption first in the container, otherwise after the given
		// component; the spinner is then anchored to the caption.
		if (component == null)
			LayoutHelper.placeFirst(textField, cont, lay, 2);
		else
			LayoutHelper.placeAfter(textField, component, cont, lay, 2);
		LayoutHelper.anchorTo(spinner, textField, cont, lay);
	}

	public final void addDocumentListener(DocumentListener l) {
		try {
			JTextField editorField = getEditorField();
			editorField.setEditable(true);
			editorField.setBackground(Color.WHITE);

			editorField.getDocument().addDocumentListener(l);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
