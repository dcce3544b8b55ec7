/*
 * Intercepts closing of an EditableTextDialog to offer copying its edits back to the source text
 * area. Unchanged text lets the dialog close at once. Otherwise a yes/no/cancel prompt in the GUI
 * language decides. The choice is applied by setting the default close operation, which Swing
 * applies after this listener returns.
 */
package analysis;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

import app.library.LabelText;
import app.library.Options;
import app.library.Settings;

/**
 * monitor closing events.
 */
final class TextDialogWindowListener implements WindowListener {
    private EditableTextDialog dialog;

    TextDialogWindowListener(EditableTextDialog dialog) {
        this.dialog = dialog;
    }

    public final void windowDeactivated(WindowEvent e) {
    }

    public final void windowDeiconified(WindowEvent e) {
    }

    public final void windowIconified(WindowEvent e) {
    }

    public final void windowOpened(WindowEvent e) {
    }

    public final void windowActivated(WindowEvent e) {
    }

    public final void windowClosed(WindowEvent e) {
    }

    public final void windowClosing(WindowEvent e) {
        // The current text is compared with the text captured when the dialog was built.
        if (dialog.textArea.getText().contentEquals(dialog.originalText)) {
            // no changes made to the original text
            dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        } else {
            // Picks the language index used to look up the prompt's message and title.
            byte language = Settings.languageIndex(Options.guiLang);

            // ask the user if he wants to save changes before closing this
            int answer = JOptionPane.showOptionDialog(null, LabelText.get(LabelText.unsavedMessage, language),
                    LabelText.get(LabelText.unsavedTitle, language), JOptionPane.YES_NO_CANCEL_OPTION,
                    JOptionPane.QUESTION_MESSAGE, null, null, null);
            // Cancel keeps the dialog open; the next close attempt runs this check again.
            if (answer == JOptionPane.CANCEL_OPTION) {
                dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                return;
            } else if (answer == JOptionPane.OK_OPTION) {
                // copy all text to sourceArea
                dialog.sourceArea.setText(dialog.textArea.getText());
                // Yes copies the edited text into the source area before the dialog is disposed.
                dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                return;
            } else if (answer == JOptionPane.NO_OPTION) {
                // close but do not save
                dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                return;
            }
        }
    }
}
