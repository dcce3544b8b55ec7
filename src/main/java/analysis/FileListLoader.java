/*
 * Background thread that fills the FileDialog's list panel. It first orders the owner's files with
 * LayoutHelper.nextFile, then creates one clickable JLabel with an icon per file, stacks them in
 * mainPanel and stores them in owner.fileLabels. When setDirectory starts a newer loader,
 * owner.loader is replaced and this run stops after its current label.
 */
package analysis;

import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.util.LinkedList;

import javax.swing.JLabel;

import app.library.AppWindow;
import app.library.FileUtil;
import app.library.Key;
import app.library.Settings;
import app.ui.Layouts;

final class FileListLoader extends Thread {

	private FileDialog owner;
	
	FileListLoader(FileDialog owner){
		super();
		this.owner = owner;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final void run(){
		final LinkedList files = this.owner.files;
		final LinkedList ordered = new LinkedList();
		
		/* Order */
		for(
			;
			ordered.size() < files.size();
			ordered.add(LayoutHelper.nextFile((LinkedList<File>) files, (LinkedList<File>) ordered))
		);
		
		/* Show */
		final byte fontSize = Settings.get(Key.DESCRIPTION_TEXT_SIZE);
		final Font descriptionFont = new Font("", Font.PLAIN, fontSize);
		// Rows are 1.5 times the font size high; a size of 12 gives 18-pixel rows, so 40 files
		// make a 720-pixel-high panel.
		final Dimension dimension = new Dimension(100, (int) (1.5f * fontSize));
		
		try{
			this.owner.mainPanel.setPreferredSize(new Dimension(
				FileDialog.LIST_SIZE.width,
				this.owner.files.size() * dimension.height
			));
		}catch(Exception ignored){}
		
		int i = 0;
		
		/* The list is laid out while the dialog may be laid out on the event thread: hold the tree lock */
		synchronized(this.owner.mainPanel.getTreeLock()){
		for(File f: (LinkedList<File>) ordered){
			this.owner.fileLabels[i] = new JLabel(f.getName());
			
			/* Show icon on the left */
			try{
				// Directories are tested first, then the extension groups in order, and the first
				// match picks the icon. A plain file outside every group gets the generic file
				// icon.
				if(f.isDirectory()){
					this.owner.fileLabels[i].setIcon(Layouts.iconFor("dir"));
				}else if(FileUtil.hasExtension(f, FileUtil.textExtensions)){
					this.owner.fileLabels[i].setIcon(Layouts.iconFor(""));
				}else if(FileUtil.hasExtension(f, FileUtil.libraryExtensions)){
					this.owner.fileLabels[i].setIcon(Layouts.iconFor("lib"));
				}else if(FileUtil.hasExtension(f, FileUtil.imageExtensions)){
					this.owner.fileLabels[i].setIcon(Layouts.iconFor("image"));
				}else if(FileUtil.hasExtension(f, AppWindow.videoExtensions())){
					this.owner.fileLabels[i].setIcon(Layouts.iconFor("video"));
				}else if(FileUtil.hasExtension(f, FileUtil.tableExtensions)){
					this.owner.fileLabels[i].setIcon(Layouts.iconFor("table"));
				}else if(f.isFile()){
					this.owner.fileLabels[i].setIcon(Layouts.iconFor("file"));
				}
			}catch(Exception ignored){}
			
			this.owner.fileLabels[i].setOpaque(true);
			
			if(i == 0){
				LayoutHelper.pinTopLeft(this.owner.fileLabels[i],
					this.owner.mainPanel, this.owner.mainLayout, 0);
			}else{
				LayoutHelper.placeBelow(this.owner.fileLabels[i], this.owner.fileLabels[i - 1],
					this.owner.mainPanel, this.owner.mainLayout, 0);
			}
			
			this.owner.fileLabels[i].setFont(descriptionFont);
			this.owner.fileLabels[i].setPreferredSize(dimension);
			LayoutHelper.pinLeft(this.owner.fileLabels[i], this.owner.mainPanel, this.owner.mainLayout, 2);
			this.owner.fileLabels[i].addMouseListener(new FileLabelListener(this.owner, f, this.owner.fileLabels[i]));
			++i;
			
			// This check runs after each label, so a directory switch leaves the remaining labels
			// uncreated and also skips the final revalidate and repaint.
			if(this != this.owner.loader) //Directory was switched
				return;               //Cancel and do not finish drawing this list
		}
		}
		
		this.owner.mainPanel.revalidate();
		this.owner.mainPanel.repaint();
	}

}
