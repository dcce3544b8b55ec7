/*
 * Saves the current canvas or a given image as image files through ImageIO. saveCurrentImage
 * writes numbered PNG files into one remembered directory and asks for that directory only the
 * first time. exportImage asks for a target file on every call. Both show a message box on an
 * exception and return null when nothing was written. The static fields are shared by every
 * caller: lastDirectory is set by exportImage and preferred as the chooser's start folder,
 * saveDirectory persists between saves, and imageCounter only grows.
 */
package app.library;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

import analysis.FileDialog;
import app.ui.MessageBox;

public abstract class ImageSaver {
	
	private static String lastDirectory = null;
	private static String saveDirectory = null;
	private static int imageCounter = 1;

	public static File saveCurrentImage() {
		try {
			
			Canvas canvas = currentCanvas();
			
			// prompt the user for the target directory
			if (saveDirectory == null) {
				chooseSaveDirectory();
			}
			// Checked a second time because the user can cancel the chooser, which leaves
			// saveDirectory null.
			if (saveDirectory == null) {
				return null;
			}
			
			String basename = FileUtil
					.baseName(App.current().file.getName());

			String imageFile = saveDirectory + FileUtil.separator + basename
					+ "_" + imageCounter + ".png";
			File file = new File(imageFile);
			// Skips past existing files. For example, with the counter at 1 and name_1.png and
			// name_2.png present, the loop stops at name_3.png. The counter is never reset, so
			// numbering continues across calls.
			while (file.exists()) {
				imageCounter++;
				imageFile = saveDirectory + FileUtil.separator + basename + "_" + imageCounter + ".png";
				file = new File(imageFile);
			}

			// export the Canvas to an image which is saved at the given
			// file-location
			if (writeImageFile(canvas, "png", file)) {
				// The counter is advanced only after a successful write, so a number whose write
				// failed is tried again next time.
				imageCounter++;
			} else {
				file = null;
			}
			return file;

		} catch (Exception e) {
			MessageBox
					.show(
							"Can not save image because of an error",
							"Saving the image failed",
							JOptionPane.ERROR_MESSAGE);
		}
		return null;
	}

	public static void chooseSaveDirectory() {
		File dir = FileDialog.showDialog(
				lastDirectory != null ? lastDirectory
						: saveDirectory != null	? saveDirectory 
								: null, null, (byte) 1, (byte) 2);
		
		if (dir != null && dir.isDirectory()) {
			saveDirectory = dir.getAbsolutePath();
		}

	}
	
	public static File exportImage() {
		File file = null;
		try {
			Canvas canvas = currentCanvas();
			String extension = "png";

			File lastFile = null;
			if (lastDirectory != null) {
				lastFile = new File(lastDirectory);
			}
			file = FileUtil.askFile(extension, lastFile);
			if (file != null) {
				lastDirectory = file.getParent();
				
				if (extension.startsWith(".")) {
					extension = extension.substring(1);
				}
				if (!writeImageFile(canvas, extension, file)) {
					file = null;
				}
			}
		} catch (Exception e) {
			MessageBox
					.show(
							"Can not save image because of an error",
							"Saving the image failed",
							JOptionPane.ERROR_MESSAGE);
			return null;
		}
		return file;
	}
	
	public static File saveImageNamed(String filename, String extension, BufferedImage img) {
		String imageFileName;
		// A leading dot is optional: "png" and ".png" both give filename.png. The dot is then
		// stripped again, because ImageIO expects a bare format name.
		if (extension.startsWith(".")) {
			imageFileName = filename + extension;
		} else {
			imageFileName = filename + "." + extension;
		}
		File file = FileUtil.fileAt(imageFileName);
		
		if (extension.startsWith(".")) {
			extension = extension.substring(1);
		}
		writeImageFile(img, extension, file);
		
		return file;
	}
	
	/**
	 * Falls back to App.defaultCanvas when no canvas is active. Otherwise it takes the canvas
	 * AppState returns for the current Colors setting.
	 */
	public static Canvas currentCanvas() {
		if (App.getActiveCanvas() == null) {
			return App.defaultCanvas;
		}
		return AppState.canvasFor(Colors.current());
	}
	
	/**
	 * Returns ImageIO's result, which is false when no writer handles the format. An IOException
	 * is shown to the user together with the file path and also yields false.
	 */
	private static boolean writeImageFile(BufferedImage img, String extension, File file) {
		try {
			return ImageIO.write(img, extension, file);
		} catch (IOException e) {
			MessageBox.show("while trying to save the file at: " + file.getAbsolutePath()
							+ "\n the following Error occured:\n\n" + e.getLocalizedMessage(),
							"Message",
							JOptionPane.ERROR_MESSAGE,
							file);
		}
		return false;
	}

}
