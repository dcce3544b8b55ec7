/*
 * Tells whether the program runs on Windows by checking whether the os.name system property starts
 * with "Windows".
 */
package app.library;

public class OperatingSystem {

	public static boolean isWindows() {
		return System.getProperty("os.name").startsWith("Windows");
	}
}
