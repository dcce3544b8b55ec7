/*
 * Handles action events from the analysis dialog: a type change rebuilds the parameter panel and
 * sweep list, a scale change regenerates the command text, an analysisCombo change refreshes the
 * sweep list, and the okay, cancel and help commands validate and submit, close, or open help.
 * Validation checks the command prefix and counts arguments against the per-type limits before
 * performing an AnalysisAction.
 */
package analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import app.library.AnalysisAction;
import app.library.App;
import app.library.StringUtil;
import app.ui.MessageBox;

final class DialogActionListener implements ActionListener {

    /**
     * AnalysisDialog passes itself for both, so source tests on owner and the okay path on dialog
     * refer to the same window.
     */
    private AnalysisDialog owner;
    private AnalysisDialog dialog;

    DialogActionListener(AnalysisDialog owner, AnalysisDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (e.getSource() == owner.analysisTypeBox) {
            ParameterPanel panel = owner.parameterPanel;
            // removeAll first, so buildComponents starts from an empty panel for the new type.
            panel.removeAll();
            panel.buildComponents();
            panel.revalidate();
            panel.repaint();
            owner.updateSweepEntries();
        } else if (e.getSource() == owner.scaleBox) {
            owner.commandField.setText(owner.buildAnalysisCommand());
            owner.contentPane.revalidate();
            owner.contentPane.repaint();
        } else if (e.getSource() == owner.analysisCombo) {
            owner.updateSweepEntries();
        } else {
            String command = e.getActionCommand();
            if (command.contentEquals("okay")) {

                boolean validText = true;

                String text = dialog.commandField.getText();
                // Spaces around "=" are removed so a pair such as "a = b" becomes one token, which
                // the count below skips.
                String checkedText = StringUtil.clean(text).trim();
                checkedText = checkedText.replace(" =", "=");
                checkedText = checkedText.replace("= ", "=");
                // check string on correctness according to SPICE
                int matchingEntryIndex = -1;
                for (int k = 0; k < AnalysisDialog.analysisCommands.length; k++) {
                    // Prefix match: the first keyword the text starts with selects the limits used
                    // below.
                    if (checkedText.startsWith(AnalysisDialog.analysisCommands[k])) {
                        matchingEntryIndex = k;
                        break;
                    }
                }

                if (matchingEntryIndex < 0) {
                    String list = "";
                    for (String analysisCommand : AnalysisDialog.analysisCommands) {
                        list = list + analysisCommand + "\n";
                    }
                    MessageBox.show("Please use an allowed analysis. So the text should start with one of these:\n" + list, "Use an allowed Analysis", JOptionPane.PLAIN_MESSAGE);
                    validText = false;
                } else { // there is a starting analysis command, now take a look at the correct number of arguments
                    int argumentsCount = 0;
                    String[] tokens = checkedText.split(" ");
                    for (String token : tokens) {
                        // Tokens starting with "." or holding "=" are not counted, so ".tran 1u
                        // 1m" counts 2.
                        if (!token.startsWith(".") && !token.contains("=")) argumentsCount += 1;
                    }
                    // Both limits subtract one because the stored counts include the command; for
                    // .tran, 2 to 5 arguments pass, and ".tran 1u" counts 1 and is rejected.
                    if (argumentsCount < AnalysisDialog.minArgCounts[matchingEntryIndex] - 1) {
                        MessageBox.show("the actual analysis " + AnalysisDialog.analysisCommands[matchingEntryIndex] + " needs at least \n" + (AnalysisDialog.minArgCounts[matchingEntryIndex] - 1) + " arguments*, but you typed only " + argumentsCount + "\n\n*(arguments counted except for those which contain \"=\")");
                        validText = false;
                    } else if (argumentsCount > AnalysisDialog.maxArgCounts[matchingEntryIndex] - 1) {
                        MessageBox.show("the actual analysis " + AnalysisDialog.analysisCommands[matchingEntryIndex] + " needs at most \n" + (AnalysisDialog.maxArgCounts[matchingEntryIndex] - 1) + " arguments*, but you typed " + argumentsCount + "\n\n*(arguments counted except for those which contain \"=\")");
                        validText = false;
                    }
                }
                if (validText) {
                    // The dialog closes only after the analysis action has been performed with it;
                    // an invalid text keeps it open with an error message.
                    App.perform(new AnalysisAction(dialog));
                    dialog.dispose();
                } else {
                    MessageBox.show("this given spicetext is not a valid one:\n" + text, "can not create an Analysis", JOptionPane.ERROR_MESSAGE);
                }
            } else if (command.contentEquals("cancel")) {
                dialog.dispose();
            } else if (command.contentEquals("help")) {
                AnalysisDialog.showHelp();
            } else {    // for not provided command
                // Any other command shows an error and then throws.
                MessageBox.show("Unknown action for command \"" + command + "\"", "", JOptionPane.ERROR_MESSAGE);
                throw new IllegalArgumentException();
            }
        }
    }


}
