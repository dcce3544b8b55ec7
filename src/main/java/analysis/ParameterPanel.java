package analysis;

import javax.swing.JPanel;

public class ParameterPanel extends JPanel {

	public ParameterPanel(AnalysisDialog p0) {
		throw new UnsupportedOperationException();
	}

	public void buildComponents() {
		throw new UnsupportedOperationException();
	}
}
