package analysis;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SpringLayout;

import app.ui.Layouts;

/**
 * This abstract class is used as a generic frame,
 * which contains a panel
 * and a scrollpane which scrolls the panel.
 * The panel has main values etc and then there is a panel containing buttons etc.
 */
public abstract class BaseFrame extends JDialog implements DialogSizes {

   /** Main panel of the frame. */
   public final Container mainPanel = new Container();
   /** Bottom panel of the frame, containing the buttons. */
   public final Container bottomPanel = new Container();
   /** Main panel layout. */
   public final SpringLayout mainLayout = new SpringLayout();
   /** Navigation bar layout. */
   public final SpringLayout bottomLayout = new SpringLayout();
   /** Scroll pane. */
   private JScrollPane scrollPane =
      new JScrollPane(mainPanel,
        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED); 
   /** Base layout. */
   public final BorderLayout borderLayout = new BorderLayout();
   /** Main panel under the name that the analysis dialogs use. */
   public final Container contentPane = mainPanel;
   /** Main panel layout under the name that the analysis dialogs use. */
   public final SpringLayout layout = mainLayout;
   /** Size of a value field. */
   public final Dimension fieldSize = mediumSize;
   /** Size of the bottom panel of the buttons. */
   public static final Dimension buttonPaneSize = new Dimension(300, 34);
   /** Size of a button. */
   public static final Dimension buttonSize = new Dimension(120, 28);
   /** Default frame size. */
   public static final Dimension frameSize = defaultSize;
   /** Size of an entry of a list of choices. */
   public static final Dimension itemSize = new Dimension(90, 24);
   /** Size of a row of a path field. */
   public static final Dimension ROW_SIZE = new Dimension(300, 28);
   
   /**
    * Constructor.
    * Default size rectangle.
    * @see #BaseFrame(Dimension)
    */
   protected BaseFrame() {
      this(defaultSize);
   }
   
   /**
    * Constructor.
    *
    * @param width frame width in pixels
    * @param height frame height in pixels
    * @see #BaseFrame(Dimension)
    */
   protected BaseFrame(int width, int height) {
      this(new Dimension(width, height));
   }
   
   /**
    * Constructor.
    * Set properties.
    *
    * @param size frame size as pixels
    */
   protected BaseFrame(Dimension size) {
      super();
      this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      this.setSize(size);
      this.setModal(true);
      WindowSupport.setIcon(this);
      WindowSupport.center(this);

      Container content = this.getContentPane();
      content.setLayout(borderLayout);
      // mainPanel
      mainPanel.setLayout(mainLayout);
      // scrollpane
      content.add(this.scrollPane, BorderLayout.CENTER);
      // navigationPanel
      this.bottomPanel.setLayout(bottomLayout);
      content.add(bottomPanel, BorderLayout.SOUTH);
   }

   /**
    * Lets the component take up the height that the frame gains or loses when it is resized.
    *
    * @param component component of the main panel
    * @return the component, for the rows laid out below it
    */
   public JComponent registerResizable(final JComponent component) {
      final int offset = component.getPreferredSize().height - getHeight();
      addComponentListener(new ComponentAdapter() {
         @Override
         public void componentResized(ComponentEvent e) {
            int height = Math.max(component.getMinimumSize().height, offset + getHeight());
            component.setPreferredSize(new Dimension(component.getPreferredSize().width, height));
            mainPanel.revalidate();
         }
      });
      return component;
   }

   /**
    * Adds the buttons okay, cancel and help in a row to the bottom panel.
    * Their action commands are "okay", "cancel" and "help".
    *
    * @param listener listener of the three buttons
    */
   public void addButtons(ActionListener listener) {
      JButton previous = null;
      for (String command : new String[] {"okay", "cancel", "help"}) {
         JButton button = new JButton(command);
         button.setPreferredSize(buttonSize);
         button.addActionListener(listener);
         if (previous == null) {
            Layouts.primary(button);
            LayoutHelper.placeFirst(button, bottomPanel, bottomLayout);
         } else {
            Layouts.secondary(button);
            LayoutHelper.placeNextTo(button, previous, bottomPanel, bottomLayout);
         }
         previous = button;
      }
      bottomPanel.setPreferredSize(buttonPaneSize);
   }
}
