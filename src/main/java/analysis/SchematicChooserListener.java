package analysis;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import app.library.App;
import app.library.ClickAdapter;
import app.library.FileUtil;
import app.library.LibrarySource;
import app.ui.MessageBox;

/** Listener for SchematicChooserFrame.
 */
final class SchematicChooserListener implements MouseListener {

   /** Reference to the schematic choose dialog. */
   private SchematicChooserFrame chooser;
   
   /**
    * Constructs a new listener
    * for the schematic chooser frame.
    *
    * @param givenchooser associated frame
    */
   SchematicChooserListener(SchematicChooserFrame givenchooser) {
      super();
      this.chooser = givenchooser;
   }

   /**
    * Handles clicks on the help, close and schematic buttons.
    */
   @Override
   public final void mouseClicked(MouseEvent e) {
      
      // open help file
      if (e.getComponent() == chooser.helpButton) {
         FileUtil.openHelp("subsheet.html");

      // just close schematic selection dialog
      } else if (e.getComponent() == this.chooser.closeButton) {
         this.chooser.frame.dispose();
      // some schematic button
      } else {
         // --- seek for the clicked button in chooser.schematicButtons
         int schematicNumber = -1;
         for (int i = 0; i < this.chooser.schematicButtons.length; i++) {
             if (e.getSource() == this.chooser.schematicButtons[i]) {
                 schematicNumber = i;
                 break;
             }
         }
         
         if (schematicNumber >= 0) {
            App.setCurrent((LibrarySource)chooser.schematics
               .get(schematicNumber));
            // mark clicked button
            chooser.select(schematicNumber);
         } else {
             MessageBox.show(new byte[]{});
         }
      }
   }

   
   @Override
   public final void mouseEntered(MouseEvent e) {
      if (e.getComponent() != this.chooser.
         schematicButtons[this.chooser.selectedIndex]) {
         ClickAdapter.highlight(e.getComponent());
      }
   }

   @Override
   public final void mouseExited(MouseEvent e) {
      if (e.getComponent() != this.chooser.
         schematicButtons[this.chooser.selectedIndex]) {
         ClickAdapter.unhighlight(e.getComponent());
      }
   }
   
   @Override
   public final void mousePressed(MouseEvent e) {}

   @Override
   public final void mouseReleased(MouseEvent e) {
      // don't care
   }
}
