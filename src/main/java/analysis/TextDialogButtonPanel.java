/*
 * Lays out a TextDialog's edit and save buttons side by side in a fixed-height strip, using
 * SpringLayout offsets from the panel edges.
 */
package analysis;

import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.SpringLayout;

/**
 * a horizontal row of two buttons.
 */
final class TextDialogButtonPanel extends JPanel {
    private SpringLayout layout = new SpringLayout();

    /**
     * Both buttons must already exist, which TextDialog guarantees only when allowEditing is
     * non-zero.
     */
    TextDialogButtonPanel(TextDialog dialog) {
        super();
        setLayout(layout);
        add(dialog.editButton);
        dialog.editButton.setPreferredSize(ButtonSizes.SIZE);
        add(dialog.saveButton);
        dialog.saveButton.setPreferredSize(ButtonSizes.SIZE);

        // align both buttons at the top
        layout.putConstraint(SpringLayout.NORTH, dialog.editButton, 2, SpringLayout.NORTH, this);
        layout.putConstraint(SpringLayout.NORTH, dialog.saveButton, 0, SpringLayout.NORTH, dialog.editButton);

        // place the buttons next to each other
        layout.putConstraint(SpringLayout.WEST, dialog.editButton, 2, SpringLayout.WEST, this);
        // Save starts 2 px to the right of edit's east edge, so the two buttons never overlap.
        layout.putConstraint(SpringLayout.WEST, dialog.saveButton, 2, SpringLayout.EAST, dialog.editButton);
        // The height leaves 2 px above the buttons and 2 px below them. The width copies the
        // dialog's current width, which is 640 when TextDialog builds this panel.
        Dimension size = new Dimension(dialog.dialog.getWidth(), ButtonSizes.SIZE.height + 4);
        setPreferredSize(size);
        setSize(size);
    }
}
