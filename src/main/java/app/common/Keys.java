package app.common;

public class Keys {

	public static byte[][] openErrors;

	public static byte[][] menuTitles;
}
