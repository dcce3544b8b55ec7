package analysis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

/**
 * a very simple class that displays the given text in an editor. Editing can be activated and the resulting text can be
 * stored into a log file. the standard file dialog is used to save text; the text can be appended to an existing file.
 */
public class TextDialog extends JDialog {

    /** default size of the dialog */
    private static final Dimension DEFAULT_SIZE = new Dimension(640, 480);

    /**
     * Keeps a reference to the outer dialog so helper classes can reach it, for example to read
     * its width.
     */
    final JDialog dialog = this;

    final JTextArea textArea;

    /** scroll area in both directions. */
    private JScrollPane scrollPane;
    final JButton editButton;
    final JButton saveButton;

    /** constructor: just display the given text in a JTextArea. */
    public TextDialog(String text, String header, byte allowEditing) {
        super();

        setTitle("Text");
        // Setting both preferred and actual size makes the dialog open at 640 x 480 before any
        // pack.
        setPreferredSize(DEFAULT_SIZE);
        setSize(DEFAULT_SIZE);
        setModal(true);

        WindowSupport.setIcon(this);

        // The native frame is removed and replaced by the look-and-feel frame decoration. This
        // must happen before the dialog is shown.
        setUndecorated(true);
        this.getRootPane().setWindowDecorationStyle(JRootPane.FRAME);

        BorderLayout layout = new BorderLayout();
        getContentPane().setLayout(layout);
        textArea = new JTextArea(text);
        scrollPane = new JScrollPane(textArea, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        add(scrollPane, BorderLayout.CENTER);

        // Any positive value starts editable; a negative value shows the buttons but starts
        // read-only; zero gives no buttons, and both fields stay null.
        setEditing(allowEditing > 0);
        if (allowEditing == 0) {
            editButton = null;
            saveButton = null;
        } else {
            TextDialogClickListener ml = new TextDialogClickListener(this);
            editButton = new JButton("edit");
            editButton.addMouseListener(ml);
            saveButton = new JButton("save");
            saveButton.addMouseListener(ml);
            // The panel reads both buttons from the dialog, so it must be built after they exist.
            JPanel buttonPanel = new TextDialogButtonPanel(this);
            add(buttonPanel, BorderLayout.NORTH);
        }
    }

    /**
     * set editing to true in order to save the text in the text area to a file afterwards.
     */
    public final void setEditing(boolean value) {
        textArea.setEditable(value);
        if (value) {
            textArea.setBackground(Color.white);
        } else {
            // A null background restores the inherited, non-white look of a read-only area.
            textArea.setBackground(null);
        }
    }

}
