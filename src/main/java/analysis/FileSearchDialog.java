package analysis;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;

import javax.swing.JButton;
import javax.swing.filechooser.FileFilter;

import app.library.OperatingSystem;
import app.ui.Layouts;

public final class FileSearchDialog extends TextInputDialog {

    FileSearchThread searchThread = null;

    /** the filter that can be handled by the calling instance: If a path fulfills this criteria all is good, */
    FileFilter fileFilter;

    /**
     * the filter used in automatic search. Path should contain at least one file that matches this filter.
     */
    FileFilter searchFilter;

    /** initiate the automatic search for a path that matches our filter criteria. */
    private final JButton autoSearchButton;

    public FileSearchDialog(FileFilter fileFilter, FileFilter searchFilter) {
        super();
        // Widened beyond the parent's 300 to make room for the third button.
        setSize(new Dimension(400, 100));
        this.fileFilter = fileFilter;
        this.searchFilter = searchFilter;

        // The start path depends on the platform; validatePath at the end colours the field for
        // it.
        if (OperatingSystem.isWindows()) {
            textField.setText("C:\\");
        } else {
            textField.setText("/usr/share/");
        }
        // Every edit of the path revalidates, including text set later by the search thread.
        textField.getDocument().addDocumentListener(new PathChangeListener(this));

        // autoSearch button
        autoSearchButton = new JButton("auto search");
        // The tooltip captures the initial path only and does not follow later edits.
        autoSearchButton.setToolTipText("search in the given directory: " + textField.getText());
        autoSearchButton.addMouseListener(new AutoSearchClickListener(this));
        Layouts.styleAutoSearch(autoSearchButton);

        LayoutHelper.placeRightOf(autoSearchButton, cancelButton, southPanel, southLayout);
        validatePath();
    }

    /**
     * Red means the path does not exist, green means fileFilter accepts it, yellow means it exists
     * but is rejected. Auto search is offered only for directories.
     */
    final void validatePath() {
        // The text is trimmed, so surrounding spaces do not make a valid path look missing.
        String filePath = textField.getText().trim();
        File f = new File(filePath);
        if (!f.exists()) {
            textField.setBackground(Color.red);
            textField.setToolTipText("this file does not exist. Please select a different one");
        } else if (fileFilter.accept(f)) {
            textField.setBackground(Color.green);
            textField.setToolTipText("this file looks correct.");
        } else {
            textField.setBackground(Color.yellow);
            textField.setToolTipText("this file exists, but it does not seem to be the correct one.");
        }
        autoSearchButton.setVisible(f.isDirectory());
    }
}
