package analysis;

import java.awt.Dimension;

/**
 * Size of the buttons of the text dialogs: the button size of {@link BaseFrame}.
 */
public class ButtonSizes {

	/**
	 * The same Dimension object as BaseFrame.buttonSize, not a copy.
	 */
	public static final Dimension SIZE = BaseFrame.buttonSize;
}
