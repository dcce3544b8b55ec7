package analysis;

public class Labels {

	public static byte[][] NAMES;

	public static byte[][] TITLES;
}
