package app.library;

public class ComplexValue {

	public static class Choice {
		public ComplexPart part;
	}

	public Choice independent;

	public Choice current;

	public Choice voltage;

	public ComplexValue(int p0, int p1, int p2) {
		throw new UnsupportedOperationException();
	}
}
