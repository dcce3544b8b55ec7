package analysis;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SpringLayout;

import app.library.FileUtil;
import app.library.StringUtil;

/**
 * Base of the QR code dialog: a header at the top, a status label that also shows the preview
 * image, the QR helper program and the dialog's hidden texts. The subclass lays out the rest
 * between header and status label.
 */
public class BaseDialog extends JDialog {

	/** The QR helper program, shipped as a stand-in under stubs/. */
	public File helperProgram = new File(FileUtil.appDir(), "stubs/qrhelper");

	/** Size of the preview image. */
	public Dimension previewSize;

	public app.ui.MonoTextField pathField;

	public Container contentPane;

	public SpringLayout layout = new SpringLayout();

	/** Status text, error colour and preview image. */
	public JLabel statusLabel = new JLabel();

	/** Top of the dialog, the anchor of the first row. */
	public JLabel headerLabel = new JLabel();

	/** Text that runs the QR helper program: its quoted absolute path. */
	public String commandPrefix = StringUtil.quote(helperProgram.getAbsolutePath());

	/** Hidden texts of the dialog. */
	public EntryTable resources = new DialogTexts();

	/**
	 * @param width dialog width in pixels; the dialog is as high as wide
	 */
	public BaseDialog(int width) {
		super();
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setSize(width, width);
		WindowSupport.setIcon(this);
		WindowSupport.center(this);
		// The preview is 20 px narrower than the dialog and a third of its width high; e.g. 300
		// gives 280 x 100.
		previewSize = new Dimension(width - 20, width / 3);

		contentPane = getContentPane();
		contentPane.setLayout(layout);
		LayoutHelper.placeFirst(headerLabel, contentPane, layout);
		LayoutHelper.placeAfter(statusLabel, headerLabel, contentPane, layout);
		// The status label spans from 2 px below the header to 2 px inside the right edge.
		LayoutHelper.pad(statusLabel, contentPane, layout, 2);
		// Labels are not opaque by default; without this the black background set in showImage
		// would not be painted.
		statusLabel.setOpaque(true);
	}

	/**
	 * Shows the image in the status label, scaled to fit the preview size.
	 */
	public void showImage(Image image) {
		int width = image.getWidth(null);
		int height = image.getHeight(null);
		// The smaller factor keeps the aspect ratio and fits both sides; e.g. 560 x 200 into 280 x
		// 100 gives 0.5.
		double scale = Math.min(previewSize.getWidth() / width, previewSize.getHeight() / height);
		// Clears the text so only the image shows.
		statusLabel.setText(null);
		statusLabel.setBackground(Color.BLACK);
		// Each side is at least 1 px, since getScaledInstance rejects a zero width or height.
		statusLabel.setIcon(new ImageIcon(image.getScaledInstance(
				Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)), Image.SCALE_SMOOTH)));
	}

	/**
	 * Shows a camera frame.
	 *
	 * @param imageFile image written by the helper program
	 * @return true if the file held a readable image
	 */
	public boolean acceptResult(File imageFile) {
		try {
			// ImageIO.read returns null when no reader knows the format; that and an I/O error
			// both give false.
			BufferedImage image = ImageIO.read(imageFile);
			if (image == null)
				return false;
			showImage(image);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** The hidden texts of the dialog. */
	static final class DialogTexts extends EntryTable {
		@Override
		protected void init() {
			entries = new CodeEntry[] {};
		}
	}
}
