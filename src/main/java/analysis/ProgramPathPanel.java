/*
 * Builds the NGspice and FFmpeg rows of a setup pane, each with a path text field, a status field,
 * download and homepage links, and select and save click labels. The constructor fills each path
 * field from the currently linked program or, with autoDetect, from a file under the working
 * directory, which it links at once. layoutControls places the rows and colours both status
 * fields. The click listeners then call selectProgram, savePath and refreshStatus with 'n' for
 * NGspice or 'f' for FFmpeg; any other char throws IllegalArgumentException. The status field's
 * background colour is the shared state that isProgramFound reads, so refreshStatus must run
 * before that answer means anything.
 */
package analysis;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import app.library.FileUtil;
import app.library.LabelText;
import app.library.OperatingSystem;
import app.library.Options;
import app.library.Settings;
import app.library.StringUtil;
import app.ui.DirectoryFileChooser;
import app.ui.HoverLabel;
import app.ui.Layouts;
import app.ui.MessageBox;
import app.ui.MonoTextField;
import app.ui.OptionDialog;
import setup.ui.Strings;

/**
 * Controls to link the external programs NGspice and FFmpeg, each with a status field
 * that shows whether the program has been found.
 */
public final class ProgramPathPanel {
	/**
	 * Package-private so the click listeners can read the typed path when save is clicked;
	 * selectProgram and directory linking write into them.
	 */
	final JTextField ngspicePath, ffmpegPath;
	/**
	 * Each background colour doubles as the found flag read by isOkay, so any colour change here
	 * changes isProgramFound.
	 */
	private final MonoTextField ngspiceStatus, ffmpegStatus;
	/**
	 * findRelativeProgram compares against these two constants by reference, so only these exact
	 * instances may be passed to it.
	 */
	static final String ngspiceRelPath;
	static final String ffmpegRelPath;
	static {
		// With a separator of "/", this yields external_programs/NGspice/bin/ngspice_con.exe,
		// resolved later against the working directory.
		StringBuilder sb = new StringBuilder("external_programs");
		sb.append(FileUtil.separator).append("NGspice").append(FileUtil.separator).append("bin").append(FileUtil.separator).append("ngspice_con.exe");
		ngspiceRelPath = sb.toString();
		sb = new StringBuilder("external_programs");
		sb.append(FileUtil.separator).append("FFmpeg").append(FileUtil.separator).append("bin").append(FileUtil.separator).append("ffmpeg.exe");
		ffmpegRelPath = sb.toString();
	}
	/**
	 * l indexes the localized missing label and tooltip arrays; autoDetect allows linking a
	 * program found under the working directory when none is linked.
	 */
	public ProgramPathPanel(byte l, boolean autoDetect) {
		new Strings();
		//JLabel and TextField NGSpice
		Dimension fieldDim = FrameBase.fieldSize;
		ngspicePath = new MonoTextField("", true);
		ngspiceStatus = new MonoTextField("");
		//fill-in
		String ng = null, ff = null;
		// The catch block is the only route to auto-detection, taken when locateProgram gives
		// null.
		try {//throws NullPointerException if no program is linked
			ng = LayoutHelper.locateProgram(app.library.Paths.NGSPICE).getAbsolutePath();
		} catch (NullPointerException e) {
			String found;
			// On success findRelativeProgram already sets the field, saves the link and refreshes
			// the status, before this constructor has placed anything.
			if (autoDetect && !StringUtil.isBlank(found = findRelativeProgram(ngspiceRelPath))) {//relative file under external-program dir.
				ng = found;
			}
		}
		if (ng == null) {//flag not found in text field
			ng = LabelText.get(LabelText.MISSING, l);
		}
		ngspicePath.setText(ng);
		ngspicePath.setPreferredSize(fieldDim);
		ngspicePath.setToolTipText(Resources.getString(LicenseChecker.NGSPICE_PATH_TIPS[l]));
		ngspiceStatus.setPreferredSize(fieldDim);

		//JLabel and TextField ffmpeg
		ffmpegPath = new MonoTextField("", true);
		ffmpegStatus = new MonoTextField("");
		//fill-in
		try {
			ff = LayoutHelper.locateProgram(app.library.Paths.FFMPEG).getAbsolutePath();
		} catch (NullPointerException e) {
			String found;
			// FFmpeg detection runs only on Windows, while the NGspice detection above runs on any
			// system.
			if (autoDetect && OperatingSystem.isWindows() && !StringUtil.isBlank(found = findRelativeProgram(ffmpegRelPath))) {//relative file under external-program dir.
				ff = found;
			}
		}
		if (ff == null) {//flag not found in text field
			ff = LabelText.get(LabelText.MISSING, l);
		}
		ffmpegPath.setText(ff);
		ffmpegPath.setPreferredSize(fieldDim);
		ffmpegPath.setToolTipText(Resources.getString(LicenseChecker.FFMPEG_PATH_TIPS[l]));			
		ffmpegStatus.setPreferredSize(fieldDim);			
	}

	/**
	 * Places both program rows into the pane and sums their heights into totalHeight, which becomes the
	 * pane's preferred height; returns the FFmpeg status field so callers can place further
	 * controls below it.
	 */
	public final MonoTextField layoutControls(Container pane, SpringLayout layout) {
		// Each row adds the label height plus 2, the save label height (plus 2 for FFmpeg only)
		// and the status height plus 2, and FFmpeg adds a 16 px gap; with every height at 20,
		// NGspice gives 22+20+22=64 and FFmpeg 16+22+22+22=82, so the pane becomes 300 by 146.
		final Dimension labelDim = FrameBase.labelSize;
		Dimension buttonSize = FrameBase.buttonSize;
		final NgspiceActionListener ngspiceListener = new NgspiceActionListener(this);
		int totalHeight = 0;
		{
			final JLabel ngspiceLabel;//label NGSpice
			(ngspiceLabel = new JLabel("NGspice:")).setPreferredSize(labelDim);
			// The links share the label's row and select shares the save label's row, so only one
			// height per row is counted.
			totalHeight += ngspiceLabel.getPreferredSize().height+2;
			LayoutHelper.placeFirst(ngspiceLabel, pane, layout);
			final Layouts ngspiceDownloadLink = new Layouts("https://sourceforge.net/projects/ngspice/files/ng-spice-rework/", "download");
			ngspiceDownloadLink.setPreferredSize(buttonSize);
			LayoutHelper.placeBeside(ngspiceDownloadLink, ngspiceLabel, pane, layout);
			final Layouts ngspiceHomeLink = new Layouts("www.ngspice.sourceforge.net", "homepage");
			ngspiceHomeLink.setPreferredSize(buttonSize);
			LayoutHelper.placeBeside(ngspiceHomeLink, ngspiceDownloadLink, pane, layout);
			final HoverLabel selectLabel;//label Select+Button
			Layouts.styleSelectLabel(selectLabel = new HoverLabel("select"));
			selectLabel.addMouseListener(ngspiceListener);
			selectLabel.setPreferredSize(buttonSize);
			LayoutHelper.placeBelow(selectLabel, ngspiceLabel, pane, layout);
			//label save+button
			final HoverLabel ngspiceSaveLabel;
			Layouts.styleSaveLabel(ngspiceSaveLabel = new HoverLabel("save"));

			ngspiceSaveLabel.addMouseListener(ngspiceListener);
			ngspiceSaveLabel.setPreferredSize(buttonSize);
			totalHeight += ngspiceSaveLabel.getPreferredSize().height;
			LayoutHelper.placeBeside(ngspiceSaveLabel, selectLabel, pane, layout);
			//Place textfield of path ngspice binary
			layout.putConstraint("East", ngspicePath, -2, "East", pane);
			LayoutHelper.placeBeside(ngspicePath, ngspiceSaveLabel, pane, layout);
			//place result
			totalHeight += ngspiceStatus.getPreferredSize().height+2;
			LayoutHelper.placeBelow(ngspiceStatus, selectLabel, pane, layout);
			layout.putConstraint("East", ngspiceStatus, -2, "East", pane);
			// Colours the status field now, so isProgramFound is meaningful right after layout.
			refreshStatus('n');
		}//end NGSpice selection menu start ffmpeg menu
		{
			totalHeight += 16;
			final FfmpegActionListener ffmpegListener = new FfmpegActionListener(this);
			final JLabel ffmpegLabel;//label FFMPEG
			(ffmpegLabel = new JLabel("FFmpeg:")).setPreferredSize(labelDim);
			totalHeight += ffmpegLabel.getPreferredSize().height+2;
			// The 16 px gap here matches the 16 added to totalHeight above.
			LayoutHelper.placeBelow(ffmpegLabel, ngspiceStatus, pane, layout, 16);
			final Layouts ffmpegDownloadLink = new Layouts("https://ffmpeg.org/download.html", "download");
			ffmpegDownloadLink.setPreferredSize(buttonSize);
			LayoutHelper.placeBeside(ffmpegDownloadLink, ffmpegLabel, pane, layout);
			final Layouts ffmpegHomeLink = new Layouts("https://ffmpeg.org", "homepage");
			ffmpegHomeLink.setPreferredSize(buttonSize);
			LayoutHelper.placeBeside(ffmpegHomeLink, ffmpegDownloadLink, pane, layout);
			//button 
			final HoverLabel ffmpegSelectLabel;//label Browse
			Layouts.styleSelectLabel(ffmpegSelectLabel = new HoverLabel("select"));
			ffmpegSelectLabel.addMouseListener(ffmpegListener);
			ffmpegSelectLabel.setPreferredSize(buttonSize);
			LayoutHelper.placeBelow(ffmpegSelectLabel, ffmpegLabel, pane, layout);
			//Save button
			final HoverLabel ffmpegSaveLabel;//label save
			Layouts.styleSaveLabel(ffmpegSaveLabel = new HoverLabel("save"));
			ffmpegSaveLabel.addMouseListener(ffmpegListener);
			ffmpegSaveLabel.setPreferredSize(buttonSize);
			totalHeight += ffmpegSaveLabel.getPreferredSize().height+2;
			LayoutHelper.placeBeside(ffmpegSaveLabel, ffmpegSelectLabel, pane, layout);
			layout.putConstraint("East", ffmpegPath, -2, "East", pane);//must be first
			LayoutHelper.placeBeside(ffmpegPath, ffmpegSaveLabel, pane, layout);
			//place result
			totalHeight += ffmpegStatus.getPreferredSize().height+2;
			LayoutHelper.placeBelow(ffmpegStatus, ffmpegSelectLabel, pane, layout);
			layout.putConstraint("East", ffmpegStatus, -2, "East", pane);
			refreshStatus('f');

		}
		pane.setPreferredSize(new Dimension(300, totalHeight));
		return ffmpegStatus;
	}

	/**
	 * True only for a plain green status: a linked, correctly named path without whitespace, or no
	 * link but the program is reported installed. Yellow, light green and red all give false.
	 */
	public final boolean isProgramFound(final char cc) {
		if (isOkay(cc)) {
			return true;
		} else {
			return false;
		}
	}
	private final boolean isOkay(final char program) {
		if (program == 'f') {
			// Compares by reference, so only the Color.GREEN constant set in refreshStatus counts;
			// an equal new Color would not.
			if (ffmpegStatus.getBackground() == Color.GREEN) {
				return true;
			} else {
				return false;
			}
		} else if (program == 'n') {
			if (ngspiceStatus.getBackground() == Color.GREEN) {
				return true;
			} else {
				return false;
			}			
		} else {
			throw new IllegalArgumentException("is not okay c="+program);
		}
	}
	//looks for the program below the working directory and links it if found
	private String findRelativeProgram(final String relPath) {
		// user.dir is the JVM's working directory, so detection depends on where the program is
		// started.
		File f = new File(System.getProperty("user.dir")+FileUtil.separator+relPath);//relative file under external-program dir.
		if (f.isFile()) {
			//populate this file's location to where we have expected it.
			if (relPath == ngspiceRelPath) {
				ngspicePath.setText(f.getAbsolutePath());
				// Auto-detection saves with mode 's', whereas the save labels pass 'a'.
				saveNgspicePath(f.getAbsolutePath(), 's');
				refreshStatus('n');
			} else if (relPath == ffmpegRelPath) {
				ffmpegPath.setText(f.getAbsolutePath());
				saveFfmpegPath(f.getAbsolutePath(), 's');
				refreshStatus('f');
			} else {
				throw new IllegalArgumentException("illegal path="+relPath);
			}
			// Returns null, not an empty string, when the path is no regular file, which the
			// constructor's isBlank check covers.
			return f.getAbsolutePath();
		} else {
			return null;
		}
	}
	/**
	 * Shows in the status field whether the program has been found.
	 * @param program 'n' for NGspice, 'f' for FFmpeg
	 */
	final void refreshStatus(final char program) {//f, n are defined
		final byte l = Settings.languageIndex(Options.guiLang);
		String expectedName;
		final File programFile;
		final boolean installed;
		final MonoTextField um;
		if ('n' == program) {
			programFile = LayoutHelper.locateProgram(app.library.Paths.NGSPICE);
			expectedName = "ngspice_con.exe";
			installed = LayoutHelper.isNgspiceInstalled();
			um = ngspiceStatus;
		} else if ('f' == program) {
			programFile = LayoutHelper.locateProgram(app.library.Paths.FFMPEG);
			expectedName = "ffmpeg.exe";
			installed = LayoutHelper.isFfmpegInstalled();
			um = ffmpegStatus;
		} else {
			throw new IllegalArgumentException(String.valueOf(program));
		}
		// Four outcomes: the expected name without whitespace gives green, with whitespace yellow,
		// another name light green (180,220,50); with no linked file, green if installed, else
		// red. For example C:\Tools\ffmpeg.exe is green, but C:\My Tools\ffmpeg.exe is yellow.
		if (programFile != null && programFile.isFile()) {
			// The path is lowercased first, so FFMPEG.EXE matches; a linked file named just ffmpeg
			// lands in the light green branch.
			if (programFile.getAbsolutePath().toLowerCase().endsWith(expectedName)) {
				Color bg;
				if (StringUtil.containsWhitespace(programFile.getAbsolutePath())) {
					bg = Color.YELLOW;
					um.setText("file contains whitespace, running it might fail: "+programFile.getAbsolutePath());
					um.setToolTipText("please move the external folder to a directory that contains no whitespace.");
				} else {
					bg = Color.GREEN;
					um.setText("file has been found, and will be used: "+programFile.getAbsolutePath());
					um.setToolTipText(null);
				}
				um.setBackground(bg);
				um.setForeground(Color.BLACK);
			} else {
				final Color bg = new Color(180,220,50);
				um.setBackground(bg);
				um.setForeground(LayoutHelper.contrastColor(bg));
				um.setText("file has been found, and will be used, but is a different one than expected: "+programFile.getAbsolutePath());
				um.setToolTipText("expected file would be "+expectedName);
			}
		} else {
			// With no linked file, a green status here still counts as found for isProgramFound.
			if (installed) {
				um.setBackground(Color.GREEN);
				um.setForeground(Color.BLACK);
				um.setText("needed program is installed on this computer.");
				um.setToolTipText(Resources.getString(LicenseChecker.INSTALLED_TIPS[l]));
			} else {
				final Color bg = Color.RED;
				um.setBackground(bg);
				um.setForeground(LayoutHelper.contrastColor(bg));
				um.setText("needed program not found. Please download and link it.");
				um.setToolTipText(Resources.getString(LicenseChecker.MISSING_TIPS[l]));
			}
		}
	}
	final void saveNgspicePath(final String path, final char mode) {
		savePath('n', path, mode);
	}
	/**
	 * Writes the ffmpeg path into its link file.
	 * @param path
	 * @param mode
	 */
	final void saveFfmpegPath(final String path, final char mode) {
		savePath('f', path, mode);
	}
	/**
	 * pathFile is the link file that stores the path; manualFile is the currently linked program,
	 * possibly null, used only in the erase question. Every branch ends in refreshStatus, so the
	 * status always reflects the link file afterwards.
	 */
	private void savePath(final char cc, final String path, final char mode) {//write path into the link file
		final File pathFile;
		final File manualFile;
		final String expectedName;
		final JTextField pathField;
		if ('n' == cc) {
			pathFile = new File(app.library.Paths.getPath(app.library.Paths.NGSPICE));
			manualFile = LayoutHelper.locateProgram(app.library.Paths.NGSPICE);
			expectedName = "ngspice_con.exe".toLowerCase().trim();
			pathField = ngspicePath;
		} else if ('f' == cc) {
			pathFile = new File(app.library.Paths.getPath(app.library.Paths.FFMPEG));
			manualFile = LayoutHelper.locateProgram(app.library.Paths.FFMPEG);
			expectedName = "ffmpeg.exe".toLowerCase().trim();
			pathField = ffmpegPath;
		} else {
			throw new IllegalArgumentException("unknown prog c1"+cc);
		}
		Settings.languageIndex(Options.guiLang);
		// A blank path clears the link only if the link file exists and the user answers 0 (yes);
		// the file then holds just a comment line.
		if (StringUtil.isBlank(path)) {//only delete the link
			if (pathFile.isFile()) {
				String question = "do you really want to erase the link?";
				if (manualFile != null)
					question += manualFile.getAbsolutePath();
				final int answer = OptionDialog.showChoice(question, "confirmation to erase");
				if (answer == 0) {//yes
					if (!FileUtil.writeText("//you can set the path or run command  in the following line\n", pathFile, mode)) {
						MessageBox.show("You need to delete the text in the following file manually:\n"+pathFile.getAbsolutePath(), 
								"Automatic deletion failed", 
								JOptionPane.ERROR_MESSAGE, pathFile);							
					}
				}
			}
		} else {//save path with setting link name equal to executable name!						
			boolean ok = false;
			// Existence is checked on the absolute form, but a file is saved as the path string as
			// typed.
			File target = new File(FileUtil.toAbsolutePath(path));
			if (target.isFile()) {
				ok = FileUtil.writeText(path, pathFile, mode);
			} else if (target.isDirectory()) {
				//link the first file in the directory that has the name of the executable
				for (File file:FileUtil.listFiles((byte) 2, target)) {
					if (file.getAbsolutePath().toLowerCase().endsWith(expectedName)) {
						ok = FileUtil.writeLink(file.getAbsolutePath(), pathFile);
						pathField.setText(file.getAbsolutePath());//show (so no need for extra message)
						break;
					}
				}

			} else {
				int answer = OptionDialog.showChoice("the given text,"+path+" does not specify a valid file.\n Do you really want to set this as path to NGSpice?", 
						"Are you sure?");
				// Any answer other than 0 leaves ok false, so declining also shows the warning.
				if (answer == 0) {
					ok = FileUtil.writeLink(path, pathFile);
				}//else no option is cancel
			}
			// Reached after a failed write, an unmatched directory or a declined link.
			if (!ok) {
				MessageBox.show("Did NOT write the text:\n"+path+"\n into the following file:\n"+pathFile.getAbsolutePath()+"\n but you might want to do so manually.",
						"Automatic writing aborted", 
						JOptionPane.WARNING_MESSAGE, pathFile, 400, 200);
			}
		}
		refreshStatus(cc);
	}
	/**
	 * Lets the user browse for the program file and shows the choice in its text field.
	 * @param program 'n' for NGspice, 'f' for FFmpeg
	 */
	final void selectProgram(final char program) {
		final String progName;
		final String relPath;
		final JTextField pathField;
		if ('n' == program) {
			progName = "ngspice_con";
			relPath = ngspiceRelPath;
			pathField = ngspicePath;
		} else if ('f' == program) {
			progName = "ffmpeg";
			pathField = ffmpegPath;
			relPath = ffmpegRelPath;
		} else {
			throw new IllegalArgumentException("can not select param:"+program);
		}
		final DirectoryFileChooser d = new DirectoryFileChooser();
		//pre-select program
		try {
			// Pre-selects the bundled program if present, otherwise opens in the working
			// directory; any failure is only logged, so the dialog still opens.
			final File f = new File(System.getProperty("user.dir")+FileUtil.separator+relPath);
			if (f.isFile()) {
				d.setSelectedFile(f);
			} else {
				d.setDirectory(new File(System.getProperty("user.dir")));
			}
		} catch (Exception e) {
			System.err.println("can not pre-select directory automatically because:\n"+e.getMessage());
		}
		if (OperatingSystem.isWindows()) {
			d.setTitle("please select "+progName);
		} else {
			d.setTitle("please select "+FileUtil.displayName(progName));
		}
		d.setVisible(true);
		File chosen;
		// The choice only goes into the text field; nothing is linked until save is clicked, which
		// reads the field.
		if ((chosen = ((FileDialog) d).selectedFile) != null) {
			if (chosen.isFile()) {//existing file
				pathField.setText(chosen.getAbsolutePath());
			} else {					
				MessageBox.show("is not a correct file:"+chosen.getAbsolutePath(), "can not set", JOptionPane.ERROR_MESSAGE, chosen);
			}
		}
	}

}
