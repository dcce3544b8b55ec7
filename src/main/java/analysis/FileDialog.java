package analysis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.io.File;
import java.util.LinkedList;
import java.util.NoSuchElementException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SpringLayout;
import javax.swing.filechooser.FileFilter;

import app.library.FileUtil;
import app.library.StringUtil;
import app.library.Settings;
import app.ui.ExtensionFileFilter;
import app.ui.Layouts;
import app.ui.MonoTextField;

/*
 * Modal dialog to select a file or a directory.
 */
public class FileDialog extends BaseFrame {
	
	/* Key handling */
	private final KeyDispatcher keyDispatcher = new KeyDispatcher(this);
	
	/* Misc */
	long timestamp       = 0;
	
	/* Sizes of the path and name fields and of the list */
	static final Dimension FIELD_SIZE = new Dimension(210, 28);
	static final Dimension LIST_SIZE = new Dimension(420, 250);
	
	final byte selectionMode;
	final byte buttonMode;
	private final FileFilter filter;
	File selectedFile = null;
	
	/* Directory listing */
	File currentDir = null;
	LinkedList files = null;
	JLabel[] fileLabels = null;
	
	/* Top panel (path, up button, ...) */
	private Container  topPanel = new Container();
	private final SpringLayout topLayout = new SpringLayout();
	
	protected final MonoTextField pathField;
	protected final MonoTextField nameField = new MonoTextField("", true);
	final JButton homeButton;
	final JButton upButton;
	final JButton newFolderButton;
	
	/* Bottom panel */
	final JButton selectButton = new JButton("select");
	final JButton cancelButton = new JButton("cancel");
	final JButton openFolderButton = new JButton("open folder");
	
 	FileListLoader loader = null;
	
 	/**
 	 * Shows the file dialog and waits until it is closed.
 	 * @param filePath Initial path.
	 * @param fileFilter Filter for the files that will be shown.
 	 * @param targetType 1: directories, 2: files, 3: directories or files.
 	 * @param buttonMode Icon of the select button; 1: save.
 	 * @return Selected file; <code>null</code>, if none was selected.
 	 */
	public static File showDialog(
		String filePath,
		FileFilter fileFilter,
		byte targetType,
		byte buttonMode
	){
		FileDialog dialog = new FileDialog(filePath, fileFilter, targetType, buttonMode);
		
		dialog.setVisible(true);
		return dialog.selectedFile;
	}
	
	/**
	 * @param filePath Initial path; the home directory, if blank.
	 * @param fileFilter The filter for the displayed files.
	 * @param targetType 1: directories, 2: files, 3: directories or files.
	 * @param buttonMode Icon of the select button; 1: save.
	 */
	public FileDialog(
		String filePath,
		FileFilter fileFilter,
		byte targetType,
		byte buttonMode
	){
		super(450, 350);
		
		final Dimension size = new Dimension(
			FileDialog.FIELD_SIZE.width,
			2 * (FileDialog.FIELD_SIZE.height + 2)
		);
		
		final String path = StringUtil.isBlank(filePath) ? System.getProperty("user.home") : StringUtil.normalize(filePath);
		
		setModal(true);
		setLayout(borderLayout);
		
		/* The dialog needs to sense global key events */
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this.keyDispatcher);
		addWindowListener(new WindowCloseListener(this));
		
		this.selectionMode = targetType;
		this.filter = fileFilter;
		this.buttonMode = buttonMode;
		
		final StringBuilder title = new StringBuilder("please select ");
		if(this.selectionMode == 1)
			title.append("a directory");
		else if(this.selectionMode == 2){
			title.append("a file");
		}else if(this.selectionMode == 3){
			title.append("a directory or file");
		}
			
		/* Extensions to select, if the item to select is a file */
		try{
			if((this.selectionMode & 2) == 2){	
				final String[] endings = ((ExtensionFileFilter) this.filter).extensions;
				if(endings != null && endings.length > 0){
					if(endings.length == 1){
						title.append(" with ending ");
						title.append(endings[0]);
					}else{
						title.append(" with endings ");
							
						for(String ending : endings){
							title.append(" ");
							title.append(ending);
						}						
					}
				}
			}
		}catch(ClassCastException | NullPointerException x){}
		
		setTitle(title.toString());
		
		final ButtonMouseListener buttonListener = new ButtonMouseListener(this);
		
		/* Top panel (path, up button, ...) */
		topPanel.setLayout(topLayout);
		add(topPanel, BorderLayout.NORTH);
		
		pathField = new MonoTextField(path);
		topPanel.add(pathField);
		topLayout.putConstraint(SpringLayout.NORTH, pathField, 2, SpringLayout.NORTH, topPanel);
		topLayout.putConstraint(SpringLayout.WEST,  pathField, 0, SpringLayout.WEST,  topPanel);
		pathField.setEditable(true);
		pathField.getDocument().addDocumentListener(new PathDocumentListener(this));
		
		topPanel.setPreferredSize(size);
		pathField.setPreferredSize(FileDialog.FIELD_SIZE);
		
		LayoutHelper.pinLeft(pathField, topPanel, topLayout, 0);
		
		upButton = new JButton();
		if(Layouts.setUpIcon(upButton))
			upButton.setToolTipText("");
		else
			upButton.setText("");
		
		upButton.addMouseListener(buttonListener);
		
		LayoutHelper.placeRightOf(upButton, pathField, topPanel, topLayout);
		
		homeButton = new JButton();
		if(Layouts.setHomeIcon(homeButton))
			homeButton.setToolTipText("home");
		else
			homeButton.setText("home");
		
		homeButton.addMouseListener(buttonListener);
		LayoutHelper.placeNextTo(homeButton, upButton, topPanel, topLayout);
		
		newFolderButton = new JButton();
		if(Layouts.setFolderIcon(newFolderButton))
			newFolderButton.setToolTipText("new Folder");
		else
			newFolderButton.setText("new Folder");
		
		newFolderButton.addMouseListener(buttonListener);
		LayoutHelper.placeNextTo(newFolderButton, homeButton, topPanel, topLayout);
		
		final File selected = new File(path);
		if(selected.isDirectory()){
			setDirectory(selected);
		}else if(selected.isFile()){
			setSelectedFile(selected);
		}else{
			setDirectory(new File(FileUtil.defaultDir));
		}
		
		/* Bottom panel */
		LayoutHelper.pinTopLeft(nameField, bottomPanel, bottomLayout, 0);
		
		nameField.setPreferredSize(FileDialog.FIELD_SIZE);
		LayoutHelper.pinLeft(nameField, bottomPanel, bottomLayout, 0);
		nameField.getDocument().addDocumentListener(new NameDocumentListener(this));
		
		LayoutHelper.placeRightOf(cancelButton, nameField, bottomPanel, bottomLayout);
		
		cancelButton.addMouseListener(buttonListener);
		Layouts.setCancelIcon(cancelButton);
		LayoutHelper.placeNextTo(selectButton, cancelButton, bottomPanel, bottomLayout);
		
		selectButton.addMouseListener(buttonListener);
		bottomPanel.setPreferredSize(size);
		
		if(2 == buttonMode){
			Layouts.setFolderIcon(selectButton);
		}else if(4 == buttonMode){
			Layouts.setSelectIcon(selectButton);
		}else if(3 == buttonMode){
			Layouts.setConfirmIcon(selectButton);
		}else if(5 == buttonMode){
			Layouts.setDeleteIcon(selectButton);
		}else if(1 == buttonMode){
			Layouts.setSaveIcon(selectButton);
			selectButton.setText("save");
		}
		
		LayoutHelper.placeNextTo(openFolderButton, selectButton, bottomPanel, bottomLayout);
		openFolderButton.addMouseListener(buttonListener);
		
		Layouts.setFolderIcon(openFolderButton);
		openFolderButton.setVisible(false);
		add(bottomPanel, BorderLayout.SOUTH);
	}
	
	@Override
	public void dispose(){
		try{
			KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(FileDialog.this.keyDispatcher);
		}catch(Exception x){}
		
		super.dispose();
	}
	
	protected final void setDirectory(File dir){
		if(dir.isDirectory())
			this.currentDir = dir;
		else if(dir.isFile()){
			this.currentDir = dir.getParentFile();
		}else{
			/* File not found */
			this.currentDir = new File(System.getProperty("user.home"));
		}
		
		this.files = FileUtil.listFiles((byte) 1, this.currentDir, null, this.filter);
		this.fileLabels = new JLabel[0];
		
		if( ! this.currentDir.getAbsolutePath().contentEquals(this.pathField.getText())){
			try{
				setSelectedFile(null);                                          //Change selected file first
				setPathText(this.currentDir.getAbsolutePath());                 //Then change the path
			}catch(IllegalStateException x){}
		}
		
		this.fileLabels = new JLabel[this.files.size()];
		
		/* Show contents */
		this.mainPanel.removeAll(); //Clear the list
		this.loader = new FileListLoader(this);
		this.loader.start();
		/* End show contents */
	}
	
	private void setPathText(String normalPath){
		String normalTrimmedPath = normalPath.trim();
		if((new File(normalTrimmedPath)).isDirectory())
			this.pathField.setText(normalPath);
	}
	
	/**
	 * Makes the next file below or above the selected one
	 * in the actual directory become the selected file.
	 * @param direction 'u' for up or 'd' for down.
	 */
	protected final void navigate(char direction){
		try{
			if(this.selectedFile == null){
				setSelectedFile((File) this.files.getFirst());
				return;
			}
			
			int index = -1;
			
			for(File file: (LinkedList<File>) this.files){
				++index;
				if(file.equals(this.selectedFile)){
					break;
				}
			}
			
			if      (direction == 'u'){
				setSelectedFile((File) this.files.get(index - 1));
			}else if(direction == 'd'){
				setSelectedFile((File) this.files.get(index + 1));
			}else{
				throw new IllegalArgumentException(String.valueOf(direction));
			}
		}catch(IndexOutOfBoundsException | NoSuchElementException x){} //Stop at the start or end of the list
	}
	
	protected final void setSelectedFile(File file){
		if(file == null){
			this.nameField.setText(null);
		}else{
			final File dir = file.getParentFile();
			
			if(this.currentDir == null || ( ! dir.getAbsolutePath().contentEquals(this.currentDir.getAbsolutePath())))
				setDirectory(dir);
			
			if( ! file.getName().contentEquals(this.nameField.getText())){
				try{
					this.nameField.setText(file.getName());                             //Then the name field may be replaced
				}catch(IllegalStateException x){}
			}
		}
		
		this.selectedFile = file;                                          //Only after the setDirectory() call
		this.openFolderButton.setVisible(this.selectedFile != null && this.selectedFile.isDirectory());
		
		/* Highlight the selected file ***/
		int index = 0;
		
		for(File f: (LinkedList<File>) this.files){
			try{
				if(this.selectedFile != null && f.getAbsolutePath().contentEquals(this.selectedFile.getAbsolutePath())){
					this.fileLabels[index].setBackground(Settings.highlightColor);
				}else{
					this.fileLabels[index].setBackground(null);
				}
			}catch(NullPointerException x){                     //Label may not be created yet
			}catch(ArrayIndexOutOfBoundsException x){
				if(index >= 0)
					break;
			}
			
			++index;
		}
	}
	
	/**
	 * Closes the dialog without a selection.
	 */
	void cancel(){
		this.selectedFile = null;
		dispose();
	}
	
	/**
	 * Closes the dialog, if a file is selected.
	 * In save mode, the file is taken from the name field.
	 */
	void confirm(){
		if(this.buttonMode == 1){
			final String name = this.nameField.getText().trim();
			if(StringUtil.isInvalidFileName(name))
				this.nameField.setBackground(Color.RED);
			else
				this.selectedFile = new File(this.currentDir, name);
		}
		
		if(this.selectedFile != null)
			dispose();
	}
}
