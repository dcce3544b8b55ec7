package analysis;

public class Context extends EntryTable {

	@Override
	protected void init() {
		throw new UnsupportedOperationException();
	}
}
