package analysis;

import javax.swing.JTextArea;

/**
 * edits the text of a given text area in a TextDialog and offers to copy the changes back when closing.
 */
public final class EditableTextDialog extends TextDialog {
    String originalText;
    JTextArea sourceArea;

    public EditableTextDialog(JTextArea textArea) {
        // A negative flag creates the buttons without starting editable; the save button is then
        // hidden, so only edit remains.
        super(textArea.getText(), null, (byte) -1);
        // The opening text is kept for the change check on close.
        originalText = textArea.getText();
        this.sourceArea = textArea;
        setEditing(false);
        saveButton.setVisible(false);
        addWindowListener(new TextDialogWindowListener(this));
    }
}
