package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

/** the QR helper stand-in run through CommandRunner, as QrCameraDialog runs it */
public class QrHelperTest {

	private static String run(File image, File result) {
		final String helper = StringUtil.quote(new File(FileUtil.appDir(), "stubs/qrhelper").getAbsolutePath());
		return CommandRunner.run(helper + " QRimgfile2txtfile " + StringUtil.quote(image.getAbsolutePath()) + " "
				+ StringUtil.quote(result.getAbsolutePath()));
	}

	@Test
	public void decodesTheQrCodeOfAnImage() throws Exception {
		final File image = FileUtil.appFile("qr test.png"), result = FileUtil.appFile("qr test.txt");
		ImageIO.write(MatrixToImageWriter.toBufferedImage(new QRCodeWriter().encode("/tmp/a.sch\n/tmp/b.sch", BarcodeFormat.QR_CODE, 200, 200)),
				"png", image);
		assertTrue(run(image, result).startsWith(CommandRunner.successPrefix()));
		assertEquals(Arrays.asList("/tmp/a.sch", "/tmp/b.sch"), Arrays.asList(StringUtil.readLines(result)));

		ImageIO.write(new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB), "png", image);
		assertFalse(run(image, result).startsWith(CommandRunner.successPrefix()));
		image.delete();
		result.delete();
	}
}
