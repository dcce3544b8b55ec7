package analysis;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import app.library.AppState;
import app.library.ClickAdapter;
import app.library.Colors;
import app.library.FileUtil;
import app.library.Settings;
import app.ui.MessageBox;

/**
 * This class contains the Save Button of the Settings Dialog.
 * This class tries to save the settings to the settings file.
 */
final class SettingsSaveListener implements MouseListener {

   /** Settingsdialog to use. */
   private SettingsDialog settingsDialog;

   /**
    * Constructor.
    *
    * @param sd settings dialog whose settings are saved
    */
   SettingsSaveListener(SettingsDialog sd) {
      this.settingsDialog = sd;
   }

   @Override
   public final void mouseClicked(MouseEvent e) {
         String output = this.settingsDialog.buildSettingsText();
         // no saving at all when null
         if (output != null) {
            File f = new File(Settings.settingsFilePath);
            if (FileUtil.writeFile(output, f, 's')) {
               byte[] dummy = {};
               MessageBox.show(dummy);
               Settings.reload();
               AppState.setColors(Colors.fromSettings());
            } else {
               byte[] dummy = {};
               MessageBox.show(dummy);
               return;
            }
         }
   }
   
   @Override
   public final void mouseEntered(MouseEvent e) {
      ClickAdapter.highlight(e.getComponent());
   }


   
   @Override
   public final void mouseExited(MouseEvent e) {
      ClickAdapter.unhighlight(e.getComponent());
   }
   
   @Override
   public final void mousePressed(MouseEvent e) {
      // don't care
   }
   
   @Override
   public final void mouseReleased(MouseEvent e) {
      // don't care
   }
}
