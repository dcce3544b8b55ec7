package analysis;

import java.awt.Color;
import java.io.File;
import java.util.LinkedList;

import app.library.SimpleAction;

/**
 * Follows the typed name of the file dialog: an entry of the current folder with that name
 * becomes the selection, any other name clears it. Typing also clears the red mark of an invalid name.
 */
final class NameDocumentListener extends SimpleAction {

	private final FileDialog dialog;
	
	NameDocumentListener(FileDialog dialog){
		this.dialog = dialog;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void perform(){
		// Surrounding spaces are ignored, and the match against entry names is exact and
		// case-sensitive.
		final String name = this.dialog.nameField.getText().trim();
		this.dialog.nameField.setBackground(Color.WHITE);
		
		for(File f : (LinkedList<File>) this.dialog.files){
			if(f.getName().contentEquals(name)){
				// setSelectedFile is called only for a different file, so further edits that still
				// name the current selection do nothing.
				if(f != this.dialog.selectedFile)
					this.dialog.setSelectedFile(f);
				return;
			}
		}
		// A name that matches no entry leaves no selection.
		this.dialog.selectedFile = null;
	}
}
