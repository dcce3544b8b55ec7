/*
 * Runs one command string through CommandRunner on a separate thread, leaving the caller free.
 */
package analysis;

import app.library.CommandRunner;

final class CommandThread extends Thread {
	private final String command;
	
	CommandThread(String command) {
		super();
		this.command = command;
	}
	
	@Override public final void run() {
		CommandRunner.run(this.command);
	}
}
