package app.library;

import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

import analysis.AnalysisDialog;
import analysis.LayoutHelper;
import app.ui.MessageBox;

/**
 * An analysis of the analysis dialog: NGspice runs its command in batch mode on the netlist and
 * writes the raw file, whose values are the results.
 */
public class AnalysisAction {

	/** The analysis command, such as ".tran 1m 10m". */
	private final String command;

	/** The chosen netlist, else the schematic's name with ".cir"; null without either. */
	private final File netlist;

	/** The chosen raw file, else the netlist's name with ".raw". */
	private final File rawFile;

	/** Takes the command and files from the dialog, while its fields can still be read. */
	public AnalysisAction(AnalysisDialog dialog) {
		command = dialog.commandField.getText().trim();
		if (dialog.netlistFile != null) {
			netlist = dialog.netlistFile;
		} else if (App.current() != null && App.current().file != null) {
			// For example, the schematic /work/amp.sch gives the netlist /work/amp.cir.
			netlist = new File(FileUtil.stripExtension(App.current().file.getAbsolutePath()) + ".cir");
		} else {
			netlist = null;
		}
		// A chosen raw file is kept even without a netlist. Without either, rawFile stays null,
		// but run returns before using it.
		if (dialog.rawFile != null || netlist == null) {
			rawFile = dialog.rawFile;
		} else {
			// For example, the netlist /work/amp.cir gives the raw file /work/amp.raw.
			rawFile = new File(FileUtil.stripExtension(netlist.getAbsolutePath()) + ".raw");
		}
	}

	/**
	 * Runs NGspice (the linked program, else the one on the PATH) on a copy of the netlist whose
	 * analyses are replaced by the command. The copy lies beside the netlist, so that relative
	 * includes are found, and is deleted afterwards.
	 *
	 * @return the results, or null after a message saying why there are none
	 */
	Simulation run() {
		if (netlist == null || !netlist.isFile()) {
			MessageBox.show("There is no netlist" + (netlist == null ? "" : " " + netlist.getAbsolutePath())
					+ ".\nPlease write the netlist of the schematic or choose one.", "missing netlist", JOptionPane.ERROR_MESSAGE);
			return null;
		}
		String program = "ngspice";
		File linked = LayoutHelper.locateProgram(Paths.NGSPICE);
		if (linked != null) {
			program = linked.getAbsolutePath();
		} else if (!LayoutHelper.isNgspiceInstalled()) {
			MessageBox.show("NGspice is neither linked nor found on the PATH.", "missing NGspice", JOptionPane.ERROR_MESSAGE);
			return null;
		}
		String output;
		File deck = null;
		try {
			// The deck is created beside the netlist so relative includes resolve. The finally
			// block deletes it on every path.
			deck = File.createTempFile("analysis", ".cir", netlist.getAbsoluteFile().getParentFile());
			FileUtil.writeText(buildDeck(StringUtil.readLines(netlist)), deck);
			// The old raw file is removed first, so one left by an earlier run cannot pass the
			// isFile check after a failed run.
			rawFile.delete();
			ProcessBuilder builder = new ProcessBuilder(program, "-b", "-r", rawFile.getAbsolutePath(), deck.getAbsolutePath());
			// This variable makes NGspice write the raw file as text.
			builder.environment().put("SPICE_ASCIIRAWFILE", "1");
			// Error output is merged into standard output, so a failure message shows both in one
			// stream.
			builder.redirectErrorStream(true);
			Process process = builder.start();
			// The output is collected before waitFor is called, so the process is not left blocked
			// on a full pipe.
			output = CommandRunner.output(process);
			if (process.waitFor() == 0 && rawFile.isFile()) {
				return new Simulation(rawFile);
			}
		} catch (IOException e) {
			output = e.toString();
		} catch (InterruptedException e) {
			output = e.toString();
		} catch (NumberFormatException e) {
			output = "The raw file " + rawFile.getAbsolutePath() + " cannot be read: " + e.getMessage();
		} finally {
			if (deck != null) {
				deck.delete();
			}
		}
		MessageBox.show(output, "NGspice failed on " + netlist.getName(), JOptionPane.ERROR_MESSAGE, null, 600, 300);
		return null;
	}

	/**
	 * The netlist with the command in place of its analyses (lines starting with an analysis
	 * command of the dialog), before its ".end" line; the first line is the title.
	 */
	private String buildDeck(String[] lines) {
		StringBuilder deck = new StringBuilder();
		boolean ended = false;
		for (int i = 0; i < lines.length; i++) {
			// For example, "  .TRAN 1m 10m" gives ".tran", and a blank line gives an empty first
			// word.
			String first = lines[i].trim().split("\\s+")[0].toLowerCase();
			// The first line is the title and is never taken as a command. The command goes in
			// only before the first .end.
			if (i > 0 && !ended && first.contentEquals(".end")) {
				deck.append(command).append('\n');
				ended = true;
			}
			boolean analysis = false;
			for (String analysisCommand : AnalysisDialog.analysisCommands) {
				// Every old analysis line is dropped, even one after .end, so only the dialog's
				// command runs.
				analysis |= i > 0 && first.contentEquals(analysisCommand);
			}
			if (!analysis) {
				deck.append(lines[i]).append('\n');
			}
		}
		if (!ended) {
			// A netlist without an .end line gets the command and then .end appended.
			deck.append(command).append("\n.end\n");
		}
		return deck.toString();
	}
}
