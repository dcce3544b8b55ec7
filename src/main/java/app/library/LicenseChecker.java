package app.library;

/**
 * Stand-in for the licence server's check of a key and its checksum.
 */
public class LicenseChecker {

	/** @return the licence type of the key; the stand-in refuses every key: type 0 */
	public static byte check(String key, String checksum) {
		// Type 0 is the unlicensed entry of LicenseTable, so every key stays unlicensed.
		return 0;
	}
}
