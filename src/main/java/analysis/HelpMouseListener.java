/*
 * Opens a new ComplexValueDialog window on every click of the component it is attached to.
 */
package analysis;

import java.awt.event.MouseEvent;

import app.library.ClickAdapter;

final class HelpMouseListener extends ClickAdapter {

    @Override
    public final void mouseClicked(MouseEvent e) {
        (new ComplexValueDialog()).setVisible(true);
    }

}
