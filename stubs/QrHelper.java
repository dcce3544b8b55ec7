/*
 * Stand-in for the outside QR/camera helper (see the script qrhelper beside this file); run as a
 * single source file by that script. Commands:
 *   CAMlist <list file>                       writes the list's header line only: no camera attached
 *   CAMdetail <camera> <detail file>          error: no camera
 *   CAMthread2QRtxt <camera> ...              error: no camera
 *   QRimgfile2txtfile <image file> <result>   writes the text lines of the image's QR code
 * Prints "OK ..." on success, "ERROR: ..." otherwise; the error is written to the result file too.
 */

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.EnumMap;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class QrHelper {

	public static void main(String[] args) throws IOException {
		final String command = args.length > 0 ? args[0] : "";
		if (command.equals("CAMlist") && args.length > 1) {
			write(args[1], "index   camera\n");
			System.out.println("OK no camera attached");
		} else if (command.equals("CAMdetail") && args.length > 2) {
			fail(args[2], "no camera attached");
		} else if (command.equals("CAMthread2QRtxt")) {
			fail(null, "no camera attached");
		} else if (command.equals("QRimgfile2txtfile") && args.length > 2) {
			final BufferedImage image = new File(args[1]).isFile() ? ImageIO.read(new File(args[1])) : null;
			if (image == null) {
				fail(args[2], "no image in " + args[1]);
				return;
			}
			final Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
			hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
			try {
				final String text = new QRCodeReader()
						.decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image))), hints).getText();
				write(args[2], text.replace("\r\n", "\n") + "\n");
				System.out.println("OK decoded " + args[1]);
			} catch (ReaderException e) {
				fail(args[2], "no QR code found in " + args[1]);
			}
		} else {
			fail(null, "unknown command: " + String.join(" ", args));
		}
	}

	private static void fail(String resultFile, String error) throws IOException {
		if (resultFile != null)
			write(resultFile, "ERROR: " + error + "\n");
		System.out.println("ERROR: " + error);
	}

	private static void write(String file, String text) throws IOException {
		final Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		try {
			writer.write(text);
		} finally {
			writer.close();
		}
	}
}
