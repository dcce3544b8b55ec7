package analysis;

import javax.swing.JPanel;

public class LimitsPanel extends JPanel {

	public LimitsPanel(EditCurvesDialog p0) {
		throw new UnsupportedOperationException();
	}
}
