/*
 * Modal yes/no/cancel question whose result is the index of the pressed button in the options
 * array, which defaults to "yes", "no", "cancel".
 */
package app.ui;

import analysis.WindowSupport;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public abstract class OptionDialog extends JOptionPane {

	public static int showChoice(String message, String topic) {
		return showChoice(message, topic, null);
	}

	public static int showChoice(String message, String topic, String[] options) {

		JOptionPane pane = new JOptionPane(message, JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_CANCEL_OPTION);

		if (options == null)
			options = new String[] { "yes", "no", "cancel" };
		pane.setOptions(options);
		if (topic == null)
			topic = "";

		JDialog d;

		d = pane.createDialog(topic);
		WindowSupport.setIcon(d);
		WindowSupport.center(d);
		d.setModal(true);
		d.setVisible(true);

		Object curValue;
		curValue = pane.getValue();
		int answer;
		answer = -1;
		// Closing the window without pressing a button leaves no string value, so no option
		// matches, an error box is shown and -1 is returned; with duplicate labels the last
		// matching index wins.
		String valueText = curValue instanceof String ? (String) curValue : null;
		for (int i = 0; i < options.length; i++) {
			if (valueText != null && valueText.contentEquals(options[i]))
				answer = i;
		}

		if (answer == -1)
			MessageBox.show("unclear answer:\n" + curValue, "can not execute " + answer, JOptionPane.ERROR_MESSAGE);

		return answer;
	}

}
