package analysis;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

/**
 * a frame with a tabbed pane.
 */
public abstract class TabbedFrame extends JFrame {

    /** default size of the frame window */
    private static Dimension DEFAULT_SIZE = new Dimension(800, 600);

    // ============================= member variables =========================

    /** layout of the content pane, holds the tabbed pane in its center */
    private final BorderLayout layout = new BorderLayout();

    /**
     * Tabs are the only content; subclasses fill them through addTab.
     */
    private JTabbedPane tabs = new JTabbedPane();

    // ========================== constructor ==============================

    /**
     * initialize the frame with the given title and size (default size if null). Subclasses must take care to
     * populate their own tabs.
     */
    protected TabbedFrame(String title, Dimension windowSize) {
        setTitle(title);

        // A null size falls back to 800 x 600, shared by all instances.
        if (windowSize == null) {
            windowSize = DEFAULT_SIZE;
        }

        // Size is set before centering because centering uses the current window size.
        setSize(windowSize);
        WindowSupport.setIcon(this);
        WindowSupport.center(this);

        getContentPane().setLayout(layout);
        getContentPane().add(tabs, BorderLayout.CENTER);
    }

    /**
     * here the subclass should add their tabs.
     */
    public final void addTab(String tabTitle, Component tabContent) {
        // Tabs appear in the order they are added.
        tabs.addTab(tabTitle, tabContent);
    }
}
