package analysis;

import java.io.File;

import app.library.SimpleAction;

/**
 * Follows the typed path of the file dialog: an existing folder is listed,
 * an existing file is selected; other text is left alone.
 */
final class PathDocumentListener extends SimpleAction {

	private final FileDialog dialog;
	
	PathDocumentListener(FileDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	protected void perform(){
		final File typed = new File(this.dialog.pathField.getText().trim());
		
		if(typed.isDirectory()){
			// Absolute paths are compared, so further edits naming the folder already shown do not
			// list it again.
			if(this.dialog.currentDir == null || ! typed.getAbsolutePath().contentEquals(this.dialog.currentDir.getAbsolutePath()))
				this.dialog.setDirectory(typed);
		}else if(typed.isFile()){
			// Typing the path of an existing file selects it without changing the listed folder
			// here.
			this.dialog.setSelectedFile(typed);
		}
	}
}
