package analysis;

import javax.swing.JPanel;

public class CurvePanel extends JPanel {

	public CurvePanel(EditCurvesDialog p0) {
		throw new UnsupportedOperationException();
	}
}
