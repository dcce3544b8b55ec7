package analysis;

import java.awt.Dimension;

/**
 * This interface is for various Dimensions and sizes which are used in the
 * multiple classes.
 */
public interface DialogSizes {
   /** Tiny size. */
   Dimension tinySize = new Dimension(50, 30);
   
   /** Small size. */
   Dimension smallSize = new Dimension(80, 30);
   
   /** Medium size. */
   Dimension mediumSize = new Dimension(120, 30);
   
   /** Wide size, used for labels. */
   Dimension wideSize = new Dimension(180, 30);
   
   /** Narrow size, used for value fields and buttons. */
   Dimension narrowSize = new Dimension(60, 30);
   
   /** Default frame size. */
   Dimension defaultSize = new Dimension(300, 480);
}
