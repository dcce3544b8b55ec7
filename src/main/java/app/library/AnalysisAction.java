package app.library;

public class AnalysisAction {

	public AnalysisAction(analysis.AnalysisDialog p0) {
		throw new UnsupportedOperationException();
	}
}
