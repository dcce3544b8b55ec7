package analysis;

import java.awt.event.MouseEvent;

import app.library.ClickAdapter;
import app.library.FileUtil;

/**
 * This class contains methods for opening the correct help pages.
 */
public final class HelpLinkListener extends ClickAdapter {

   /** Help page to use. */
   private String helpPage;
   
   /**
    * Constructor.
    *
    * @param helpPage given filename (without path)
    */
   protected HelpLinkListener(String helpPage) {
      super();
      this.helpPage = helpPage; 
   }

   /**
    * Open the help page.
    */
   @Override
   public final void mouseClicked(MouseEvent e) {
      FileUtil.openHelp(this.helpPage);
   }
}
