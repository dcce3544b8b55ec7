/*
 * Runs a background file search from the path typed into a FileSearchDialog once the user
 * confirms. The thread it starts later writes its result back into the same text field.
 */
package analysis;

import java.awt.event.MouseEvent;
import java.io.File;

import app.library.ClickAdapter;
import app.library.StringUtil;
import app.ui.OptionDialog;

final class AutoSearchClickListener extends ClickAdapter {
    private FileSearchDialog dialog = null;

    AutoSearchClickListener(FileSearchDialog dialog) {
        this.dialog = dialog;
    }

    public final void mouseClicked(MouseEvent evt) {
        super.mouseClicked(evt);
        String filePath = dialog.textField.getText();
        // A blank path becomes null, which the search thread replaces with the user's home
        // directory.
        File searchDir = StringUtil.isBlank(filePath) ? null : new File(filePath);

        // Resets the colour and locks the field while the confirmation is shown; it is unlocked
        // again whatever the answer.
        dialog.textField.setBackground(null);
        dialog.textField.setEditable(false);
        dialog.textField.revalidate();
        dialog.textField.repaint();

        // The search starts only when the choice dialog returns 0.
        if (OptionDialog.showChoice("Searching in " + filePath + " can take a few minutes.\n Do you want to continue?",
                "Do you want to search?") == 0) {
            dialog.textField.setEditable(true);
            dialog.textField.setText("autosearch takes a few minutes. Please wait...");
            // Replacing the dialog's searchThread makes any older thread, which checks this field
            // before writing, leave the text field alone.
            dialog.searchThread = new FileSearchThread(dialog, searchDir);
            dialog.searchThread.start();
            dialog.validatePath();
        } else {
            dialog.textField.setEditable(true);
        }
    }
}
