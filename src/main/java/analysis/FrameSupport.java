package analysis;

import java.awt.Dimension;

/**
 * Sizes of the modal windows based on {@link FrameBase} and of their rows.
 */
public interface FrameSupport {
    /** Default window size. */
    Dimension DEFAULT_SIZE = new Dimension(400, 300);

    /** Size of a label in front of a field. */
    Dimension labelSize = new Dimension(100, 28);

    /** Size of a path field. */
    Dimension fieldSize = new Dimension(300, 28);

    /** Size of the gap between two controls of a row. */
    Dimension spacerSize = new Dimension(8, 28);

    /** Size of a button. */
    Dimension buttonSize = new Dimension(100, 28);

    /** Size of a panel or component that has no size of its own. */
    Dimension fallbackSize = new Dimension(300, 34);
}
