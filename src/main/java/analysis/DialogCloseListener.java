package analysis;

import java.awt.event.MouseEvent;

import app.library.ClickAdapter;

/**
 * This class is a Listener for buttons which just close the Dialog.
 */
public final class DialogCloseListener extends ClickAdapter {
   /** Dialog to handle. */
   private BaseFrame dialog;
   
   /**
    * Constructor.
    *
    * @param dialogToClose given dialog to close
    */
   protected DialogCloseListener(BaseFrame dialogToClose) {
      super();
      this.dialog = dialogToClose;
   }

   /**
    * Close the dialog.
    */
   @Override
   public final void mouseClicked(MouseEvent e) {
      this.dialog.dispose();
   }
}
