/*
 * Opens the sample schematic in a new main window and saves the current image twice. It expects
 * files top_1.png and top_2.png in a folder chosen through the file dialog, each as large as the
 * active canvas. A Modals step selects that folder in any FileDialog and disposes any other dialog
 * for the whole run. The finally block stops it and disposes the window even when a check fails.
 */
package analysis;

import static org.junit.Assert.assertEquals;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

import app.library.App;
import app.library.AppState;
import app.library.AppWindow;
import app.library.Canvas;
import app.library.ImageSaver;

/**
 * Save image asks for a folder once and numbers the images of the view; the test lies in this
 * package to choose the folder in the file dialog.
 */
public class ImageSaverTest {

	@Test
	public void twoSavesGiveNumberedImagesOfTheView() throws Exception {
		// The folder under the user's home is emptied first, so numbering starts at 1; only its
		// files are removed.
		final File folder = new File(System.getProperty("user.home"), "images").getAbsoluteFile();
		folder.mkdirs();
		for (File old : folder.listFiles()) {
			old.delete();
		}
		// Modals.each acts for the whole run, so the folder is chosen whichever save opens the
		// file dialog.
		Modals closer = Modals.each(Dialog.class, new Modals.Step() {
			public void run(Window dialog) {
				if (dialog instanceof FileDialog) {
					((FileDialog) dialog).setSelectedFile(folder);
					((FileDialog) dialog).confirm();
				} else {
					dialog.dispose();
				}
			}
		});
		AppWindow window = null;
		try {
			window = new AppWindow();
			AppState.open(new File("src/test/resources/schematic/top.sch"));
			File first = ImageSaver.saveCurrentImage();
			File second = ImageSaver.saveCurrentImage();
			assertEquals(new File(folder, "top_1.png"), first);
			assertEquals(new File(folder, "top_2.png"), second);
			Canvas canvas = App.getActiveCanvas();
			for (File image : new File[] { first, second }) {
				BufferedImage read = ImageIO.read(image);
				// Each saved image must match the canvas size exactly in both width and height.
				assertEquals(canvas.getWidth(), read.getWidth());
				assertEquals(canvas.getHeight(), read.getHeight());
			}
		} finally {
			closer.stop();
			if (window != null) {
				window.dispose();
			}
		}
	}
}
