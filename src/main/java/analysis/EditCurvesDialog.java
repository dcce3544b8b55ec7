package analysis;

import java.awt.Dimension;

/**
 * Dialog for editing curves, with an information tab and a curves tab.
 */
public final class EditCurvesDialog extends TabbedFrame {

	private static final Dimension SIZE = new Dimension(640, 200);

	private final LimitsPanel informationPage;

	private final CurvePanel curvesPage;

	public EditCurvesDialog() {
		super("Edit curves", SIZE);

		WindowSupport.setIcon(this);
		WindowSupport.center(this);

		informationPage = new LimitsPanel(this);
		addTab("Information", informationPage);

		curvesPage = new CurvePanel(this);
		addTab("Curves", curvesPage);
	}
}
