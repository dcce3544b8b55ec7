package analysis;

import java.awt.Component;
import java.awt.Dimension;

/**
 * a helper class that adds multiple components to this frame very quickly and without much pain. Components are simply
 * arranged in a linear list from top to bottom. If you need a more complicated layout, this class is the wrong one.
 */
public final class ComponentForm extends FrameBase {
    /**
     * Add all components to this form from top to bottom.
     */
    public ComponentForm(Component[] components, String title) {
        super();
        if (title != null) {
            setTitle(title);
        }
        Component lastComponent = null;
        // The starting size of 4 leaves a small margin; each component then adds its preferred
        // height plus 2.
        int minWidth = 4;
        int minHeight = 4;
        for (int i = 0; i < components.length; i++) {
            // Null entries are skipped, and the next component is placed after the last non-null
            // one, or at the panel top when there is none.
            if (components[i] != null) {
                try {
                    // Clearing the preferred size lets the component compute its own; if that
                    // fails, the shared fallback size is used instead.
                    components[i].setPreferredSize(null);
                } catch (Exception ex) {
                    components[i].setPreferredSize(fallbackSize);
                }
                minHeight += components[i].getPreferredSize().height + 2;
                minWidth = LayoutHelper.max(minWidth, components[i].getMinimumSize().width);
                // The first non-null component is anchored to the panel top.
                if (lastComponent == null) {
                    LayoutHelper.placeFirst(components[i], contentPanel, contentLayout);
                } else {
                    LayoutHelper.placeAfter(components[i], lastComponent, contentPanel, contentLayout);
                }
                LayoutHelper.pad(components[i], contentPanel, contentLayout, 2);
                lastComponent = components[i];
            }
        }
        // Example: two components 20 and 30 high give 4 + 22 + 32 = 58 as the minimum height.
        contentPanel.setMinimumSize(new Dimension(minWidth, minHeight));
    }
}
