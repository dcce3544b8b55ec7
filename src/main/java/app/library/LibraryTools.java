package app.library;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import analysis.WindowSupport;
import app.ui.MessageBox;

/** Library-related helper functions: the list of external libraries
 * and the transfer of library files into a target directory.
 */
public abstract class LibraryTools {

	public static void ensureLibraryListExists() {
		final String libListPath = LibraryPaths.listFile;
		final File f = new File(libListPath);
		// determine the expected link to the help text
		final String lib_uri = Paths.path(true) + 
				"getting_started" + FileUtil.separator + "library_import.html";
		// check the library list
		if(!f.isFile()) {
			FileUtil.openPath(lib_uri);
			//  try to create a library list automatically
			final String msg = "There should be a list of external libraries at:\n"+libListPath+"\n,"
					+"but that file does not exist at that place.\n"
					+"You can either copy the libraries into the folder:\n"+LibraryPaths.libraryDir
					+"\nor you can create a new, empty list.\n Do you want to create and open a new list of external libraries?";
			ImageIcon icon;
			try {
				icon = WindowSupport.icon;
			} catch (Exception e) {
				icon = null;
				System.err.println("cant cast icon of libhandling dialog");
			}
			final int resp = JOptionPane.showOptionDialog(null, msg, "library-text file does not exist",
					0, 0, icon, null, 0);
			if(resp == JOptionPane.OK_OPTION) {
				boolean created = false;
				try{
					f.createNewFile();
					created = true;
				}catch(IOException e) {
					// suppressed
				}
				if(!created) {
					// message box for failed creation
					final String err = "Creating the file automatically failed.\n"
							+" You need to create a file with the following path manually:\n"
							+libListPath+"\n";
					MessageBox.show(err, "could not create file automatically", 2, f.getParentFile());
				}
			}
		}
		if(f.isFile()) {
			// open the library list if it exists
			FileUtil.openPath(f.getAbsolutePath());
		}
	}

	/** Loads the models of the library's components (library list and library folder) in the format
	 * of the opened schematic into {@link App#componentModels}; a model that lacks a section reports
	 * it and is left out. EAGLE libraries give no names here (ComponentModel.parseModelNames), so
	 * their models come from {@link ComponentModel#loadEagle} for each part of the schematic.
	 * @param source the opened schematic
	 */
	public static void loadLibrary(final LibrarySource source) {
		App.componentModels.clear();
		final Vector<String> names = new Vector<String>();
		final Vector<Integer> starts = new Vector<Integer>();
		final Vector<String> files = new Vector<String>();
		ComponentModel.collectComponents(names, starts, files, LibraryPaths.readPaths(LibraryPaths.libraryDir, null));
		String file = null;
		LinkedList<String> lines = null;
		for(int i = 0; i < names.size(); i++) {
			try {
				if(!files.get(i).equals(file)) {
					lines = StringUtil.readLines(files.get(i));
					file = files.get(i);
				}
				ComponentModel.loadDeclaration(names.get(i), lines, starts.get(i).intValue(), source, file);
			} catch (FileNotFoundException e) {
				// gone since collectComponents read it: its components are skipped
			} catch (IllegalArgumentException e) {
				// the model has shown its error and is skipped
			}
		}
	}

	/** Copies the libraries of one or several source files into a target directory
	 * and removes component names that conflict with the libraries of the current list
	 * @param source_p source file or directory
	 * @param target_dir_p target directory or file
	 * @param comp_result optional field that shows the progress
	 * @param out optional log
	 * @return {@code true}, if the process completed
	 */
	public static boolean transferLibraries(final String source_p, final String target_dir_p, final JTextField comp_result, final StringBuilder out) {
		if(comp_result != null) {
			comp_result.setBackground(null);
			comp_result.setText("start Process");
		}
		// save all paths from the currently saved library list
		final LinkedList<String> orig_paths = LibraryPaths.readPaths(LibraryPaths.libraryDir, null);
		// test if source is a directory: also do not allow it to be null
		final String source_test = source_p == null ? "" : source_p;
		File source_test_f = new File(source_test);
		final LinkedList<File> in_files_list = new LinkedList<File>();
		// decide length of files to iterate
		if(source_test_f.isFile()) {
			// simple case: the in-file is a single file
			in_files_list.add(source_test_f);
		}else if(source_test_f.isDirectory()){
			// complex case: begin list of input directories to search through
			for(File f: FileUtil.listFiles((byte) 2, source_test_f)) {
				if(f.getAbsolutePath().toLowerCase().endsWith(".lib")) {
					in_files_list.add(f);
				}
			}
		}else{
			final String err = "Error: invalid source "+String.valueOf(source_test);
			MessageBox.show(err+"\n"+"please select a valid file or directory to choose from", "missing library path", 0);
			if(out != null) {
				out.append(err+"\n");
			}
			if(comp_result != null) {
				comp_result.setText(err);
				comp_result.setBackground(Color.RED);
			}
			return false;
		}
		if(out != null) {
			out.append("there are "+String.valueOf(in_files_list.size())+"lib files to search from"+"\n");
		}
		// test the target directory, which needs to be an existing folder
		final String target_dir = (target_dir_p == null) ? "(null)" : target_dir_p;
		File output_test_f = new File(target_dir);
		if(!output_test_f.exists()) {
			// try to create this target directory if it does not exist yet
			final boolean worked = output_test_f.mkdirs();
			if(!worked) {
				if(out != null) {
					out.append("failed to create a dir at: "+String.valueOf(output_test_f)+"\n");
				}
				if(comp_result != null) {
					comp_result.setText("failed to create a dir at: "+String.valueOf(output_test_f));
					comp_result.setBackground(Color.RED);
				}
				return false;
			}
			logMessage(out, "created new dir at: "+String.valueOf(output_test_f), comp_result, null);
		}
		File[] out_files_array = new File[in_files_list.size()];
		// test integrity of in-out mapping
		if(source_test_f.isFile() && output_test_f.isFile()) {
			if(source_test_f.getName().contentEquals(output_test_f.getName())
				&& !source_test_f.getAbsolutePath().contentEquals(output_test_f.getAbsolutePath())) {
				// map in-out files by name
				out_files_array[0] = output_test_f;
			}else{
				final String err = "please select the same filename, but"+" in different directories"+"\n"
									+"you cannot transfer from "+source_test_f.getName()+""+output_test_f.getName();
				MessageBox.show(err, LicenseTable.text(LicenseTable.errorTitle, 0));
				logMessage(out, "error: non matching filenames "+String.valueOf(source_test_f.getName())
												+" and "+String.valueOf(output_test_f.getName()), comp_result, Color.RED);
				return false;
			}
		}else if(output_test_f.isDirectory()) {
			// map in-out files by index
			int idx = -1;
			for(File f: in_files_list) {
				idx++;
				out_files_array[idx] = new File(output_test_f.getAbsolutePath() + FileUtil.separator + f.getName());
			}
		}else{
			final String err = "you can not transfer libraries from a directory to a single file";
			MessageBox.show(err, "Please select a directory to write the files into.");
			logMessage(out, "error: can not transfer from directory into one file", comp_result, Color.RED);
			return false;
		}
		logMessage(out, "there are "+String.valueOf(out_files_array.length)+"lib files to write in", comp_result, null);
		// paths of the second output file of each library, derived from the output path without its extension
		File[] out_lib_files = new File[out_files_array.length];
		for(int i = 0; i < in_files_list.size(); i++) {
			out_lib_files[i] = new File(FileUtil.stripExtension(out_files_array[i].getAbsolutePath())+"");
		}
		String last_comp_name = null;
		// process .lib files for their component deffile Sets
		int n_file = -1;
		for(File f: in_files_list) {
			// processing for each single file
			n_file++;
			final LinkedList<String> activeComps = new LinkedList<String>();
			File out_file = out_files_array[n_file];
			if(out != null) {
				out.append("file_idx="+String.valueOf(n_file)
							+" from="+String.valueOf(f.getAbsolutePath())+""
							+out_file.getAbsolutePath()+"\n");
			}
			// split incoming file into lines
			String[] incoming_lines = null;
			try {
				incoming_lines = StringUtil.readLines(f);
			} catch (FileNotFoundException e) {
				// handle missing file
				reportUnreadableFile(f, comp_result);
				logMessage(out, "error: can not read file "+String.valueOf(f.getAbsolutePath()), comp_result, Color.RED);
				return false;
			}
			final StringBuilder shortLib = new StringBuilder();
			String comp_startLine = null;
			LinkedList<String> list_conflicts = null;
			for(int i = 0; i < incoming_lines.length; i++) {
				final String line = incoming_lines[i];
				if(line.startsWith("#")) {
					// comment line
					shortLib.append(line);
					shortLib.append("\n");
				}else if(line.startsWith("")) {
					// add component to library text
					comp_startLine = line;
					comp_startLine += "\n";
					final String[] chunks = line.split(" ");
					try {
						list_conflicts = new LinkedList<String>();
						list_conflicts.add(componentKey(f, chunks[1]));
					} catch (IndexOutOfBoundsException e) {
						// handle malformed line
						reportMalformedLine(f, i, comp_result);
						comp_startLine = null;
					}
				}else if(line.startsWith("ALIAS")) {
					// add alias item to list and component text
					comp_startLine += line + "\n";
					final String[] chunks = line.split(" ");
					// add the alias names to the component map
					for(int cur_chunk = 1; cur_chunk < chunks.length; cur_chunk++) {
						final String alias = chunks[cur_chunk];
						list_conflicts.add(componentKey(f, alias));
					}
					continue;
				}else if(line.startsWith("ENDDEF")) {
					comp_startLine += line + "\n";
					// filter all names in a component to find out repeats
					final String conflict = findConflicts(list_conflicts, orig_paths);
					if(conflict != null) {
						String component = comp_startLine;
						logMessage(out, conflict, null, null);
						// handle the conflicts
						activeComps.add(list_conflicts.getFirst());
						for(int cur_comp = 1; cur_comp < list_conflicts.size(); cur_comp++) {
							// handle existing and new components individually
							final String cur_comp_str = list_conflicts.get(cur_comp);
							if(StringUtil.matches(conflict, cur_comp_str, true, null)) {
								activeComps.add(cur_comp_str);
							}else{
								if(out != null) {
									out.append("remove "+String.valueOf(cur_comp_str)+"\n");
								}
								// remove conflicts from incoming lib text
								component = StringUtil.remove(cur_comp_str, component);
								if(cur_comp_str.contains(":")) {
									// also remove the part of the name split at ":"
									component = StringUtil.remove(StringUtil.part(":", cur_comp_str, false), component);
								}
							}
						}
						shortLib.append(component);
					}else{
						// no conflict: the component is kept whole
						activeComps.add(list_conflicts.getFirst());
						shortLib.append(comp_startLine);
					}
					comp_startLine = null;
					list_conflicts = null;
				}else{
					// component text not started
					if(comp_startLine == null) {
						shortLib.append(line);
						shortLib.append("\n");
					}else{
						// component text started
						comp_startLine += line;
						comp_startLine += "\n";
					}
				}
			}
			// new file finished -- either with conflict-handled text or with original text
			FileUtil.writeText(shortLib.toString(), out_file, 'n');
			if(out != null) {
				out.append("  write dcm file"+"\n");
			}
			// write the second file, keeping only the accepted components
			final StringBuilder clean_comp_text = new StringBuilder();
			comp_startLine = null;
			last_comp_name = null;
			File in_lib_file = new File(FileUtil.stripExtension(f.getAbsolutePath())+"");
			File out_lib_file = out_lib_files[n_file];
			try {
				incoming_lines = StringUtil.readLines(in_lib_file);
			} catch (FileNotFoundException e) {
				// handle missing file
				reportUnreadableFile(in_lib_file, comp_result);
				logMessage(out, "error: can not read file "+String.valueOf(f.getAbsolutePath()), comp_result, Color.RED);
				return false;
			}
			for(int i = 0; i < incoming_lines.length; i++) {
				final String line = incoming_lines[i];
				if(line.startsWith("#")) {
					// comment line
					clean_comp_text.append(line);
					clean_comp_text.append("\n");
				}else if(line.startsWith("")) {
					// add component to library text
					comp_startLine = line;
					comp_startLine += "\n";
					final String[] chunks = line.split(" ");
					try {
						last_comp_name = chunks[1];
					} catch(IndexOutOfBoundsException e) {
						// handle malformed line
						reportMalformedLine(in_lib_file, i, comp_result);
					}
				}else if(line.startsWith("")) {
					// the defined component either has to be kept or removed in the long file
					comp_startLine += line + "\n";
					boolean add_component = false;
					for(String s: activeComps) {
						if(s.equalsIgnoreCase(componentKey(f, last_comp_name))) {
							add_component = true;
							break;
						}
					}
					if(add_component) {
						clean_comp_text.append(comp_startLine);
						if(out != null) {
							out.append("    add "+String.valueOf(last_comp_name)+""+out_lib_file.getAbsolutePath()+"\n");
						}
					}else{
						// remove the component
						if(out != null) {
							out.append("    not found "+String.valueOf(last_comp_name)+"\n");
						}
					}
					comp_startLine = null;
					last_comp_name = null;
					continue;
				}else{
					// component text not started
					if(comp_startLine == null) {
						clean_comp_text.append(line);
						clean_comp_text.append("\n");
					}else{
						// component text started
						comp_startLine += line;
						comp_startLine += "\n";
					}
				}
			}
			// finished new component for file
			FileUtil.writeText(clean_comp_text.toString(), out_lib_file, 'n');
			final int perc = 100 * (n_file+1) / out_files_array.length;
			final String progr = String.valueOf(n_file)+""+out_files_array.length+"="+perc+"% done. Last file="+out_file.getName();
			logMessage(out, progr, comp_result, null);
		}
		logMessage(out, "process completed", comp_result, Color.GREEN);
		return true;
	}

	private static void logMessage(final StringBuilder log, final String message, final JTextField field, final Color color) {
		final String line = message.endsWith("\n") ? message : message + "\n";
		if (log != null) {
			log.append(line);
		}
		if (field != null) {
			field.setText(message);
			field.setBackground(color);
		}
	}

	private static void reportMalformedLine(final File file, final int lineIndex, final JTextField field) {
		final String details = "malformed line " + (lineIndex + 1) + "" + file.getAbsolutePath();
		final byte menu_lang = Settings.languageIndex(Options.guiLang);
		if (field != null) {
			field.setText(details);
			field.setBackground(Color.YELLOW);
		}
		MessageBox.show(details + " DEF line misses name of defined component", LicenseTable.text(LicenseTable.warningTitle, menu_lang),
				2);
	}

	private static void reportUnreadableFile(final File file, final JTextField field) {
		final byte menu_lang = Settings.languageIndex(Options.guiLang);
		final String details = "can not read "+String.valueOf(file.getAbsolutePath());
		if (field != null) {
			field.setText(details);
			field.setBackground(Color.RED);
		}
		MessageBox.show(details,
				LicenseTable.text(LicenseTable.errorTitle, menu_lang), 64, file);
	}

	private static String findConflicts(final LinkedList<String> list_conflicts, final LinkedList<String> orig_p) {
		LinkedList<String> orig = orig_p;
		String conflicts = "";
		if(orig == null) {
			orig = LibraryPaths.readPaths(LibraryPaths.libraryDir, null);
		}
		for(String f: orig) {
			// iterate for each master library
			try {
				final LinkedList<String> lines = StringUtil.readLines(f);
				int line_idx = 0;
				for(String l: lines) {
					line_idx++;
					l = StringUtil.normalize(l);
					for(String pot_conf: list_conflicts) {
						// test for conflict
						if(StringUtil.matches(l, pot_conf, false, "")) {
							conflicts += pot_conf+" in line "+line_idx+""+f+"\n";
						}
					}
				}
			} catch (FileNotFoundException e) {
				// file does not exist: message for this condition
				final byte[] empty_icon = new byte[] {};
				MessageBox.show("missing file at path: "+String.valueOf(f), empty_icon);
			}
		}
		if(StringUtil.isEmpty(conflicts)) {
			return null;
		}else{
			return conflicts;
		}
	}

	private static String componentKey(final File lib_file, final String component_name) {
		return FileUtil.stripExtension(lib_file.getName())+":"+component_name;
	}

}
