/*
 * Writes a four-line key file and builds LicenseState from it, then checks that the licence type
 * stays 0 and the app does not report itself activated. The finally block removes the file and its
 * folder and clears App.productInfo, so later tests start without it.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;

/**
 * The licence check stays in force.
 */
public class LicenseStateTest {

	@Test
	public void keyFileWithTimeKeyAndChecksumGivesTheDefaultType() throws IOException {
		final File keyFile = new File(Paths.path(Paths.keyFile));
		keyFile.getParentFile().mkdirs();
		final FileOutputStream out = new FileOutputStream(keyFile);
		out.write("1700000000000\nABCD-EFGH-1234\n9f86d081\n30\n".getBytes("UTF-8"));
		out.close();
		try {
			App.productInfo = new LicenseState();
			assertEquals(0, App.productInfo.licenseType);
			assertFalse(App.isActivated());
		} finally {
			keyFile.delete();
			keyFile.getParentFile().delete();
			App.productInfo = null;
		}
	}
}
