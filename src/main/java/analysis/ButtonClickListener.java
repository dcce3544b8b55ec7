/*
 * Closes a TextInputDialog when its okay or cancel button is clicked.
 */
package analysis;

import java.awt.event.MouseEvent;

import javax.swing.JButton;

import app.library.ClickAdapter;

final class ButtonClickListener extends ClickAdapter {
    private TextInputDialog dialog = null;

    ButtonClickListener(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    public final void mouseClicked(MouseEvent evt) {
        super.mouseClicked(evt);
        JButton button = (JButton) evt.getComponent();
        if (button == dialog.okButton) {
            dialog.dispose();
        } else if (button == dialog.cancelButton) {
            // Cancel clears the field first, so a caller reading getText after the modal dialog
            // closes does not get the typed text.
            dialog.textField.setText(null);
            dialog.dispose();
        }
    }
}
