package app.library;

public abstract class Sheet {

	public double offset;

	public double[] values;

	public Sheet() {
		throw new UnsupportedOperationException();
	}

	protected abstract int getOrder();

	public void rebuildValues() {
		throw new UnsupportedOperationException();
	}

	public String getName() {
		throw new UnsupportedOperationException();
	}
}
