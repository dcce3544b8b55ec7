/*
 * Handles clicks on a TextDialog's edit and save buttons and highlights them on hover. Edit
 * toggles whether the text can be changed. Save asks for a file; if it already exists, it reads
 * that file's lines, puts them in front of the current text and rewrites the whole file.
 */
package analysis;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.LinkedList;

import javax.swing.JOptionPane;

import app.library.ClickAdapter;
import app.library.FileUtil;
import app.library.Settings;
import app.library.StringUtil;
import app.ui.MessageBox;

/**
 * monitor button click actions.
 */
final class TextDialogClickListener implements MouseListener {
    private TextDialog dialog;

    TextDialogClickListener(TextDialog dialog) {
        this.dialog = dialog;
    }

    public final void mouseClicked(MouseEvent e) {
        // This listener is attached only to the edit and save buttons, so the source is matched
        // against them.
        if (e.getSource() == dialog.editButton) {
            dialog.setEditing(!dialog.textArea.isEditable());
        } else if (e.getSource() == dialog.saveButton) {
            String logText = dialog.textArea.getText();
            File currentFile = FileUtil.pickFile(".alib", false, new File(Settings.directory));
            if (currentFile != null) {
                // Only an existing regular file triggers the append prompt; a new path is simply
                // written.
                if (currentFile.exists() && currentFile.isFile()) {
                    // file existent which is no directory
                    int appending = JOptionPane.showConfirmDialog(null,
                            "This file already exists.\nBut you can add this text to the existing file.\nDo you want to append it now?",
                            "File already exists", JOptionPane.YES_NO_OPTION);
                    // Any answer other than yes, including closing the prompt, cancels the save
                    // without writing anything.
                    if (appending != JOptionPane.OK_OPTION) {
                        return;
                    } else {
                        try {
                            String[] existingTextList = StringUtil.readLines(currentFile);
                            StringBuilder appendedText = new StringBuilder("");
                            for (String existingLine : existingTextList) {
                                appendedText.append(existingLine);
                                appendedText.append("\n");
                            }
                            // Existing lines are rejoined with newlines and placed before the new
                            // text. For example, lines "a" and "b" plus the text "c" give
                            // "a\nb\nc".
                            logText = appendedText.toString() + logText;
                        } catch (java.io.FileNotFoundException excep) {
                            MessageBox.show(
                                    "an Error occured while adding text. Please add this text manually",
                                    "Error while trying to append text", 2, currentFile);
                            return;
                        }
                    }
                }
                // The combined text overwrites the file, so appending is done by rewriting it in
                // full.
                FileUtil.writeText(logText, currentFile);
                Settings.remember(currentFile);
            } // no file was picked, so ignore this.
        } else {
            // Clicks from any other component are rejected as a wiring error.
            throw new IllegalArgumentException("listener should not fire on that event");
        }
    }

    public final void mouseEntered(MouseEvent e) {
        ClickAdapter.highlight((Component) e.getSource());
    }

    public final void mouseExited(MouseEvent e) {
        ClickAdapter.unhighlight((Component) e.getSource());
    }

    public final void mousePressed(MouseEvent e) {
    }

    public final void mouseReleased(MouseEvent e) {
    }
}
