package analysis;

import java.io.File;

/**
 * Stand-in for the licence registry: it holds no key and accepts none.
 */
public class Registry {

	/** @return the registry's key file; the stand-in keeps none, so it never exists */
	public static File keyFile(boolean systemWide) {
		return new File("");
	}

	/** @return how often the key was used; the stand-in has seen no use */
	public static int keyUseCount(String key) {
		return 0;
	}

	/** @return whether the key is valid at the time; the stand-in refuses every key */
	public static boolean isValid(String key, long time) {
		return false;
	}

	/** @return the number written in the text */
	public static long parseNumber(String text) {
		// Spaces around the number are allowed. Other non-digit text, or a value outside the long
		// range, throws NumberFormatException.
		return Long.parseLong(text.trim());
	}
}
