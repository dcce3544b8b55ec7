package analysis;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SpringLayout;

import app.library.App;
import app.library.ClickAdapter;
import app.library.LibrarySource;

/**
 * This class contains the dialog for choosing the schematic to be shown.
 */
public final class SchematicChooserFrame extends JFrame {
   
   /** List of schematics. */
   final LinkedList schematics;
   /** Reference to myself. */
   final SchematicChooserFrame frame = this;
   /** Help Button. */
   JButton helpButton;
   /** Button to close frame. */
   JButton closeButton;
   /** Schematic buttons. */
   JButton[] schematicButtons;
   /** Index of highlighted schematic button. */
   int selectedIndex = -1;

   /**
    * Constructor.
    * Adds a button for each schematic and the buttons 'close' and 'help'
    * to the window, and highlights the current schematic.
    */
   public SchematicChooserFrame() {
      super();
      schematics = App.getSchematics();
      // layout
      SpringLayout layout = new SpringLayout();
      // listener
      SchematicChooserListener listener =
         new SchematicChooserListener(this);

      this.setTitle("select the schematic to be shown");
      this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      WindowSupport.setIcon(this);
      WindowSupport.center(this);
      this.setModalExclusionType(Dialog.ModalExclusionType.NO_EXCLUDE);

      
      Container contentHere = this.getContentPane();
      contentHere.setLayout(layout);
      this.setSize(new Dimension(400, 200));
      this.setPreferredSize(new Dimension(398, 198));
            
      schematicButtons = new JButton[schematics.size()];
      int i = -1;
      Dimension schematicDimension = new Dimension(this.getWidth() - 8, 30);
      // buttons
      for (Iterator it = schematics.iterator(); it.hasNext();) {
         i++;
         LibrarySource libS = (LibrarySource)it.next();
         schematicButtons[i] = new JButton(libS.file.getName());
         schematicButtons[i].setToolTipText(libS.file.getAbsolutePath());
         schematicButtons[i].setPreferredSize(schematicDimension);
         JButton button = schematicButtons[i];
         // buttons settings
         contentHere.add(button);
         layout.putConstraint(SpringLayout.EAST, button, -2, SpringLayout.EAST, contentHere);
         layout.putConstraint(SpringLayout.WEST, button, 2, SpringLayout.WEST, contentHere);
         // next button below previous one
         if (i == 0) {
            layout.putConstraint(SpringLayout.NORTH, button, 2, SpringLayout.NORTH, contentHere);
         } else {
            layout.putConstraint(SpringLayout.NORTH, button, 2, SpringLayout.SOUTH, this.schematicButtons[i - 1]);
         }
         button.addMouseListener(listener);
      } // for schematics
      
      // navigationDimension is for close and help button
      Dimension navigationDimension = new Dimension(80, 40);
      // close button
      closeButton = new JButton("close");
      // buttons settings
      contentHere.add(this.closeButton);
      closeButton.addMouseListener(listener);
      this.closeButton.setPreferredSize(navigationDimension);
      layout.putConstraint(SpringLayout.NORTH, this.closeButton, 2,
              SpringLayout.SOUTH, schematicButtons[schematicButtons.length - 1]);
      layout.putConstraint(SpringLayout.EAST, this.closeButton, 0,
              SpringLayout.EAST, this.schematicButtons[
                 this.schematicButtons.length - 1]);
      // help button
      this.helpButton = new JButton("help");
      contentHere.add(this.helpButton);
      helpButton.addMouseListener(listener);
      this.helpButton.setPreferredSize(navigationDimension);
      layout.putConstraint(SpringLayout.NORTH, this.helpButton, 0,
          SpringLayout.NORTH, this.closeButton);
      layout.putConstraint(SpringLayout.WEST, this.helpButton, 0,
          SpringLayout.WEST, schematicButtons[schematicButtons.length -1]);
      select(indexOf(App.getCurrent()));
   }
   
   /**
    * Return index of source.
    */
   private int indexOf(LibrarySource schematicSource) {
      for (int i = 0; i < schematics.size(); i++) {
         if (schematicSource == schematics.get(i)) {
            return i;
         }
      }
      throw new NullPointerException("didnt find selected schematic");
   }
   
   /**
    * Highlight schematic number.
    */
   void select(int number) {
      selectedIndex = number;
      // list should be arranged in the same order
      for (int i = 0; i < schematicButtons.length; i++) {
         if (i == number) {
            // make this selected
            ClickAdapter.highlight(schematicButtons[i]);
         } else {
            ClickAdapter.unhighlight(schematicButtons[i]);
         }
      }
   }
}
