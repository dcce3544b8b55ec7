package analysis;

import java.io.File;

public class Registry {

	public static File keyFile(boolean p0) {
		throw new UnsupportedOperationException();
	}

	public static int keyUseCount(String p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean isValid(String p0, long p1) {
		throw new UnsupportedOperationException();
	}

	public static long parseNumber(String p0) {
		throw new UnsupportedOperationException();
	}
}
