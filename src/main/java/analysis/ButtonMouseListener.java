package analysis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JOptionPane;

import app.library.FileUtil;
import app.library.StringUtil;
import app.ui.MessageBox;

/**
 * Buttons of the file dialog: up, home, new folder, select, cancel and open folder.
 */
final class ButtonMouseListener extends MouseAdapter {

	private final FileDialog dialog;
	
	ButtonMouseListener(FileDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void mouseClicked(MouseEvent e){
		final Object button = e.getSource();
		
		if(button == this.dialog.upButton){
			// Made absolute first so a relative directory still has a parent; at the root there is
			// none and nothing happens.
			final File parent = this.dialog.currentDir.getAbsoluteFile().getParentFile();
			if(parent != null)
				this.dialog.setDirectory(parent);
		}else if(button == this.dialog.homeButton){
			this.dialog.setDirectory(new File(System.getProperty("user.home")));
		}else if(button == this.dialog.newFolderButton){
			makeFolder();
		}else if(button == this.dialog.selectButton){
			select(this.dialog);
		}else if(button == this.dialog.cancelButton){
			this.dialog.cancel();
		}else if(button == this.dialog.openFolderButton && this.dialog.selectedFile != null){
			FileUtil.openPath(this.dialog.selectedFile.getAbsolutePath());
		}
	}
	
	/**
	 * Confirms the selection of the dialog (select button and Enter).
	 * A folder that may not be chosen is opened instead; with nothing selected,
	 * a dialog that chooses folders takes the current one.
	 */
	static void select(FileDialog dialog){
		final File selected = dialog.selectedFile;
		
		// Bit 1 of selectionMode allows folders to be chosen; without it a selected folder is
		// entered instead of confirmed.
		if(selected != null && selected.isDirectory() && (dialog.selectionMode & 1) == 0){
			dialog.setDirectory(selected);
			return;
		}
		if(selected == null && dialog.buttonMode != 1 && (dialog.selectionMode & 1) == 1)
			dialog.selectedFile = dialog.currentDir;
		
		dialog.confirm();
	}
	
	/**
	 * Asks for a name and makes the folder in the current directory.
	 */
	private void makeFolder(){
		final TextInputDialog input = new TextInputDialog();
		input.setTitle("name of the new folder");
		input.setVisible(true);
		
		final String name = input.getText().trim();
		if(name.isEmpty()) //Cancelled
			return;
		
		final File folder = new File(this.dialog.currentDir, name);
		// An invalid name is rejected before mkdir is tried; mkdir also fails when the name
		// already exists.
		if(StringUtil.isInvalidFileName(name) || ! folder.mkdir()){
			MessageBox.show("could not make the folder " + folder.getAbsolutePath(), "new folder", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// Reloads the directory first so the new folder is listed before it is selected.
		this.dialog.setDirectory(this.dialog.currentDir);
		this.dialog.setSelectedFile(folder);
	}
}
