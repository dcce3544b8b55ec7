package app.library;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Runs a command line through the system's shell and waits for it.
 */
public class CommandRunner {

	/**
	 * @param command the command line; arguments holding blanks are quoted (StringUtil.quote)
	 * @return the command's output (standard output and errors); starts with {@link #successPrefix()}
	 *         when the command succeeded. A command that cannot be started gives the reason.
	 */
	public static String run(String command) {
		final ProcessBuilder builder = OperatingSystem.isWindows() ? new ProcessBuilder("cmd", "/c", command)
				: new ProcessBuilder("sh", "-c", command);
		// Errors are merged into standard output, so reading one stream takes all the output and
		// no second pipe is left to fill up.
		builder.redirectErrorStream(true);
		try {
			final Process process = builder.start();
			// The output is read before waitFor. A process that fills an unread pipe would block,
			// and waitFor would never return.
			final String output = output(process);
			process.waitFor();
			return output;
		} catch (Exception e) {
			// The message also covers a command that did start but whose reading or waiting
			// failed.
			return "could not run " + command + ": " + e.getMessage();
		}
	}

	/** @return all the process prints, read until it closes its output */
	static String output(Process process) throws IOException {
		final InputStream in = process.getInputStream();
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final byte[] buffer = new byte[4096];
		// read never returns 0 for a non-empty buffer, so the loop ends only at the end of the
		// stream (-1).
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toString("UTF-8");
	}

	/** how the output of a helper program that succeeded starts */
	public static String successPrefix() {
		return "OK";
	}
}
