package analysis;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpringLayout;

/**
 * Modal window with a resizable centered contentPanel that contains any component and a fixed region at the
 * bottom (southPanel) for the buttons.
 */
public class FrameBase extends JDialog implements FrameSupport {

    /**
     * The scrolled centre; its children are placed with contentLayout.
     */
    public final Container contentPanel = new Container();
    /**
     * The bottom region for the buttons; its children are placed with southLayout.
     */
    public final Container southPanel = new Container();

    /** Spring Layout for the contentPanel that contains any components */
    public final SpringLayout contentLayout = new SpringLayout();

    /** Spring Layout for the southPanel that contains the YES/NO buttons */
    public final SpringLayout southLayout = new SpringLayout();

    /** scrollPane around the contentPanel */
    private JScrollPane scrollPane = new JScrollPane(contentPanel,
            ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    private BorderLayout borderLayout = new BorderLayout();

    public FrameBase() {
        // Delegates to the private constructor with the interface's default size, so every frame
        // starts at the same size before callers resize it.
        this(DEFAULT_SIZE);
    }

    /**
     * Width and height in pixels of the starting window size.
     */
    public FrameBase(int width, int height) {
        this(new Dimension(width, height));
    }

    private FrameBase(Dimension preferredSize) {
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // Callers read their result after the window closes, so it blocks until then.
        setModal(true);
        // Size is set before centering because centering uses the current window size.
        setSize(preferredSize);
        WindowSupport.setIcon(this);
        WindowSupport.center(this);
        Container content = getContentPane();
        content.setLayout(borderLayout);

        contentPanel.setLayout(contentLayout);
        // The content panel is wrapped in the scroll pane, so components beyond the frame size
        // scroll instead of being clipped.
        content.add(scrollPane, BorderLayout.CENTER);

        southPanel.setLayout(southLayout);
        // The south region keeps its preferred height while the center absorbs all resizing.
        content.add(southPanel, BorderLayout.SOUTH);
    }
}
