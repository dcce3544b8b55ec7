package analysis;

import java.io.File;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Follows the typed path of the file dialog: an existing folder is listed,
 * an existing file is selected; other text is left alone.
 */
final class PathDocumentListener implements DocumentListener {

	private final FileDialog dialog;
	
	PathDocumentListener(FileDialog dialog){
		this.dialog = dialog;
	}
	
	public void insertUpdate(DocumentEvent e){
		follow();
	}
	
	public void removeUpdate(DocumentEvent e){
		follow();
	}
	
	public void changedUpdate(DocumentEvent e){
	}
	
	private void follow(){
		final File typed = new File(this.dialog.pathField.getText().trim());
		
		if(typed.isDirectory()){
			if(this.dialog.currentDir == null || ! typed.getAbsolutePath().contentEquals(this.dialog.currentDir.getAbsolutePath()))
				this.dialog.setDirectory(typed);
		}else if(typed.isFile()){
			this.dialog.setSelectedFile(typed);
		}
	}
}
