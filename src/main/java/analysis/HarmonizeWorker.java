/*
 * Runs one library harmonization on its own thread. It reads the source and destination from the
 * panel, asks the user to confirm in doubtful cases, and calls LibraryTools.transferLibraries. It
 * then reports the result and, on success, offers to save the source path to the config file and
 * to set KICAD_SYMBOL_DIR to the destination. The log builder is non-null only when the panel's
 * checkbox was selected, and in that case the log is written to a file in the work directory.
 */
package analysis;

import app.library.FileUtil;
import app.library.LibraryTools;
import app.library.Paths;
import app.library.StringUtil;
import app.ui.MessageBox;
import app.ui.OptionDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedList;

final class HarmonizeWorker extends Thread {
	private StringBuilder log;
	private HarmonizePanel panel;

	public HarmonizeWorker(final HarmonizePanel panel, final String name, final StringBuilder log) {
		super(name);
		this.panel = panel;
		this.log = log;
	}

	@Override
	public final void run() {
		final String source = this.panel.sourcePath.getPath();
		final String destination = this.panel.destPath.getPath();
		final byte lang = this.panel.lang;
		final String sourceText = this.panel.sourcePath.getPath();
		final String destText = this.panel.destPath.getPath();
		final File destFile = new File(destText);
		final File sourceFile = new File(sourceText);
		// The checks below branch on whether each path field's background counts as dark, looking
		// at the source first and then the destination.
		final boolean sourceDark = LayoutHelper.isDark(this.panel.sourcePath.getPathField().getBackground());
		final boolean destDark = LayoutHelper.isDark(this.panel.destPath.getPathField().getBackground());
		boolean proceed = true;
		// In this labelled block, each refusal sets proceed to false and leaves the block, so at
		// most one question decides the run; any answer from showChoice other than 0 counts as a
		// refusal.
		confirm: {
			if (!sourceDark) {
				if (OptionDialog.showChoice(Resources.text(LicenseChecker.noSourceTitles[lang]), Resources.text(LicenseChecker.noSourceMessages[lang])) != 0) {
					proceed = false;
					break confirm;
				}
			}
			else if (!destDark) {
				if (OptionDialog.showChoice(Resources.text(LicenseChecker.noDestTitles[lang]), Resources.text(LicenseChecker.noDestMessages[lang])) != 0) {
					proceed = false;
					break confirm;
				}
			}
			else if (sourceFile.isDirectory()) {
				final LinkedList<File> sourceFiles;
				// A source directory in which listFiles finds nothing stops the run after a
				// message.
				if ((sourceFiles = FileUtil.listFiles((byte)2, sourceFile)).size() == 0) {
					MessageBox.show((lang != 1) ? new byte[] {} : new byte[] {}, new byte[] {}, 0);
					proceed = false;
					break confirm;
				}
				String firstOther = null;
				for (final File candidate : sourceFiles) {
					final String lowerPath;
					if (!(lowerPath = candidate.getAbsolutePath().toLowerCase()).endsWith(".lib") && !lowerPath.endsWith("")) {
						firstOther = candidate.getAbsolutePath();
						break;
					}
				}
				if (firstOther != null) {
					if (OptionDialog.showChoice(firstOther + Resources.text(LicenseChecker.libFileSuffixes[lang]), Resources.text(LicenseChecker.confirmTitles[lang])) != 0) {
						proceed = false;
						break confirm;
					}
				}
				else if (!destFile.isDirectory()) {
					if (OptionDialog.showChoice(destText + Resources.text(LicenseChecker.destFileSuffixes[lang]), Resources.text(LicenseChecker.confirmTitles[lang])) != 0) {
						proceed = false;
						break confirm;
					}
				}
				else {
					// An existing destination directory triggers a question only when it already
					// contains files; an empty one passes without asking.
					if (FileUtil.listFiles((byte)2, destFile).size() != 0 && OptionDialog.showChoice(destText + Resources.text(LicenseChecker.destDirSuffixes[lang]), Resources.text(LicenseChecker.confirmTitles[lang])) != 0) {
						proceed = false;
						break confirm;
					}
				}
			}
			else if (OptionDialog.showChoice(sourceText + Resources.text(LicenseChecker.sourceFileSuffixes[lang]), Resources.text(LicenseChecker.noSourceMessages[lang])) != 0) {
				proceed = false;
				break confirm;
			}
		}
		if (!proceed) {
			return;
		}
		// The transfer runs on this worker thread, so the dialog stays responsive while it works.
		final boolean success = LibraryTools.transferLibraries(source, destination, this.panel.outputField, this.log);
		if (this.log != null) {
			// When a log exists, the outcome message points to the log file; without a log,
			// separate success and failure messages are shown.
			final File logFile = new File(FileUtil.workDir().getAbsolutePath() + FileUtil.separator + "log_lib_hamonisation.txt");
			FileUtil.writeText(this.log.toString(), logFile);
			final String outcome = success ? " has been completed successfully." : " has failed.";
			MessageBox.show("The process to create library files at " + destination + outcome + "\nYou can open the logfile at " + logFile.getAbsolutePath() + "\nby clicking on the open-file-button.");
		}
		else if (success) {
			MessageBox.show("The library files at " + destination + " are created.\nPlease do not forget to change KICAD_SYMBOL_DIR in EEschema, if you have not yet done that.", "process complete");
		}
		else {
			MessageBox.show("The process of creating library files was aborted because of an error.\n", "process failed");
		}
		if (success) {
			this.panel.selectedFile = new File(destination);
			final File configFile = new File(Paths.resolve(Paths.CONFIG_FILE));
			// saveSource is true when no config file exists or it holds an empty path. It is false
			// when the file already holds this source or cannot be read. In every other case the
			// user decides whether to overwrite the saved path.
			boolean saveSource;
			if (configFile.isFile()) {
				try {
					final String savedPath;
					// The saved path is trimmed before the comparison, so a trailing newline in
					// the config file still matches.
					if ((savedPath = StringUtil.readFile(configFile).trim()).contentEquals(source)) {
						saveSource = false;
					}
					else if (StringUtil.isEmpty(savedPath)) {
						saveSource = true;
					}
					else {
						saveSource = (OptionDialog.showChoice("Do you want to overwrite from the old path:\"" + savedPath + "\"\nto the new path:\"" + source + "\"", "do you want to save the source file?") == 0);
					}
				}
				catch (FileNotFoundException ex) {
					ex.printStackTrace();
					saveSource = false;
				}
			}
			else {
				saveSource = true;
			}
			if (saveSource) {
				FileUtil.saveSourcePath(source, configFile, 'n');
			}
			// kicadPathSet becomes true only if the user agrees and updateSetting reports success;
			// the && skips the update when the user declines.
			if (OptionDialog.showChoice("it is recommended to set the kicad path of KICAD_SYMBOL_DIR to:\n" + destination + "\nDo you want to do so automatically?", "Automatically set kicad path to library?") == 0 && FileUtil.updateSetting("KICAD_SYMBOL_DIR", destination)) {
				this.panel.kicadPathSet = true;
			}
		}
	}
}
