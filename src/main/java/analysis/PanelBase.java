package analysis;

public class PanelBase {

	public PanelBase() {
		throw new UnsupportedOperationException();
	}
}
