package analysis;

import java.awt.Dimension;

public class ButtonSizes {

	public static Dimension SIZE;
}
