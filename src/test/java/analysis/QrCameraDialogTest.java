/*
 * Covers opening a file from a QR code. pasteAndClick puts an image on the system clipboard, shows
 * a QrCameraDialog and clicks its action label. One test encodes a schematic path with auto load
 * mode 2 and expects the path in a green field, the dialog closed and the schematic current.
 * Another expects an image without a code to turn the status red and leave the dialog open. A
 * third points user.dir at a folder whose helper script fails to list cameras and expects a red
 * status and camera index -1.
 */
package analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.After;
import org.junit.Test;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import app.library.App;
import app.library.FileUtil;
import app.library.Key;
import app.library.Paths;
import app.library.Settings;

/** Open a file from the QR code of a clipboard image */
public class QrCameraDialogTest {

	/** puts the image on the clipboard, opens the dialog and clicks its action label */
	private static QrCameraDialog pasteAndClick(final BufferedImage image) {
		// This Transferable offers only imageFlavor and returns the same image for any flavor
		// asked. The null owner means no lost-ownership callback.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { DataFlavor.imageFlavor };
			}

			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return DataFlavor.imageFlavor.equals(flavor);
			}

			public Object getTransferData(DataFlavor flavor) {
				return image;
			}
		}, null);
		final QrCameraDialog dialog = new QrCameraDialog();
		// Showing the dialog before the click lets the checks use isDisplayable to tell whether
		// the click closed it.
		dialog.setVisible(true);
		// Every listener of the label gets the synthetic click directly, so no event thread or
		// real mouse is involved.
		for (MouseListener l : dialog.actionLabel.getMouseListeners())
			l.mouseClicked(new MouseEvent(dialog.actionLabel, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		return dialog;
	}

	@After
	public void cleanUp() {
		Settings.reload();
		// Files whose names start with "clipboard" are removed from the work folder after each
		// test.
		for (File f : FileUtil.workDir().listFiles())
			if (f.getName().startsWith("clipboard"))
				f.delete();
	}

	@Test
	public void opensTheSchematicOfTheCode() throws Exception {
		final File schematic = FileUtil.appFile("qr test.sch");
		FileUtil.writeText("EESchema Schematic File Version 4\n$EndSCHEMATC\n", schematic);
		// The setting is changed through the defaults array, indexed by the key's ordinal. With
		// mode 2, the checks expect the decoded file to be opened and the dialog closed.
		Settings.spinnerDefaults[Key.QR_AUTO_LOAD_MODE.ordinal()] = 2;
		final QrCameraDialog dialog = pasteAndClick(
				MatrixToImageWriter.toBufferedImage(new QRCodeWriter().encode(schematic.getAbsolutePath(), BarcodeFormat.QR_CODE, 200, 200)));
		assertEquals(schematic.getAbsolutePath(), dialog.pathField.getText());
		assertEquals(Color.green, dialog.pathField.getBackground());
		assertFalse(dialog.isDisplayable());
		assertEquals(schematic, App.current().file);
		schematic.delete();
		// The recent files list is deleted too, so the opened schematic does not stay in it.
		new File(Paths.resolve(Paths.recentList)).delete();
	}

	/** A helper whose camera list fails leaves the dialog open with the clipboard entry. */
	@Test
	public void failedCameraListLeavesTheClipboardEntry() throws Exception {
		final File dir = new File(FileUtil.workDir(), "broken");
		final File helper = new File(dir, "stubs/qrhelper");
		// The script writes "index" into the file named by its second argument and prints an ERROR
		// line. It must be executable because it runs as a program.
		FileUtil.writeText("#!/bin/sh\necho index > \"$2\"\necho ERROR: no list\n", helper);
		helper.setExecutable(true);
		final String userDir = System.getProperty("user.dir");
		// The dialog looks for its helper under the stubs folder of dir. The old user.dir is
		// restored in finally, so later code sees the real working folder.
		System.setProperty("user.dir", dir.getAbsolutePath());
		try {
			final QrCameraDialog dialog = new QrCameraDialog();
			// the failure colours the status line, and the clipboard entry is chosen
			assertEquals(Color.RED, dialog.statusLabel.getBackground());
			assertEquals(-1, dialog.cameraIndex);
			dialog.dispose();
		} finally {
			System.setProperty("user.dir", userDir);
			helper.delete();
		}
	}

	@Test
	public void marksAnImageWithoutCodeAsAnErrorAndStaysOpen() {
		// A new TYPE_INT_RGB image is all black, so it holds no code.
		final QrCameraDialog dialog = pasteAndClick(new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB));
		assertEquals(Color.RED, dialog.statusLabel.getBackground());
		assertTrue(dialog.isDisplayable());
		dialog.dispose();
	}
}
