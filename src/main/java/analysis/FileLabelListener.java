package analysis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JLabel;

/**
 * Entry of the file list: a click selects it, a double click opens a folder or confirms a file.
 */
final class FileLabelListener extends MouseAdapter {

	private final FileDialog dialog;
	private final File file;
	
	/**
	 * @param label Label of the entry; its tooltip shows the whole path.
	 */
	FileLabelListener(FileDialog dialog, File file, JLabel label){
		this.dialog = dialog;
		this.file = file;
		label.setToolTipText(file.getAbsolutePath());
	}
	
	@Override
	public void mouseClicked(MouseEvent e){
		// A double click first delivers a click with count 1, so the entry is already selected by
		// then.
		if(e.getClickCount() < 2){
			this.dialog.setSelectedFile(this.file);
		}else if(this.file.isDirectory()){
			this.dialog.setDirectory(this.file);
		}else{
			// Selects before confirming so confirm acts on this file.
			this.dialog.setSelectedFile(this.file);
			this.dialog.confirm();
		}
	}
}
