/*
 * Tests FileUtil in a child JVM and on a scratch directory. One test runs this class's own main in
 * a child JVM whose PATH starts with a generated xdg-open shell script, so the address that
 * openUrl passes on is captured in a file instead of opening a browser. The other test writes a
 * small tree and checks how many levels listFiles descends and how name and extension filters
 * narrow the result. Both tests delete what they create.
 */
package app.library;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.LinkedList;

import org.junit.Test;

import app.ui.ExtensionFileFilter;

public class FileUtilTest {

	/**
	 * Joins each file's path relative to dir with spaces, so dir/a/b becomes "a/b"; the +1 drops
	 * the separator after dir, and trim removes the trailing blank.
	 */
	private static String names(LinkedList<File> files, File dir) {
		final StringBuilder names = new StringBuilder();
		for (File f : files)
			names.append(f.getAbsolutePath().substring(dir.getAbsolutePath().length() + 1)).append(" ");
		return names.toString().trim();
	}

	/** a child process opens the address given */
	public static void main(String[] args) {
		FileUtil.openUrl(args[0]);
	}

	@Test(timeout = 30000)
	public void webAddressWithoutSchemeOpensAsHttp() throws Exception {
		final File xdgOpen = FileUtil.appFile("bin/xdg-open"), opened = FileUtil.appFile("bin/opened");
		// The script writes its first argument to a .part file and then renames it, so the polling
		// loop below never reads a half-written file.
		FileUtil.writeText("#!/bin/sh\necho \"$1\" > " + opened.getAbsolutePath() + ".part && mv " + opened.getAbsolutePath() + ".part "
				+ opened.getAbsolutePath() + "\n", xdgOpen);
		xdgOpen.setExecutable(true);
		final ProcessBuilder child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Djava.awt.headless=true", "-Duser.home=" + System.getProperty("user.home"), "-cp", System.getProperty("java.class.path"),
				FileUtilTest.class.getName(), "www.ngspice.sourceforge.net");
		// The script's directory goes first on PATH so the child finds this xdg-open before any
		// system one.
		child.environment().put("PATH", xdgOpen.getParent() + File.pathSeparator + System.getenv("PATH"));
		assertEquals(0, child.inheritIO().start().waitFor());
		// openUrl may return before the script has run, so the test polls, and the 30 s timeout
		// bounds the wait.
		while (!opened.isFile())
			Thread.sleep(50);
		assertEquals("http://www.ngspice.sourceforge.net", StringUtil.readFile(opened).trim());
		opened.delete();
		xdgOpen.delete();
	}

	@Test
	public void listFilesGoesAsManyLevelsDownAsAsked() {
		final File dir = FileUtil.appFile("listtest");
		FileUtil.writeText("", new File(dir, "a/b/c.lib"));
		FileUtil.writeText("", new File(dir, "d.txt"));
		// Depth 1 lists only dir's own entries, directories included; depth 2 adds a/b but not
		// c.lib, which is three levels down.
		assertEquals("a d.txt", names(FileUtil.listFiles((byte) 1, dir), dir));
		assertEquals("a a/b d.txt", names(FileUtil.listFiles((byte) 2, dir), dir));
		assertEquals("a/b/c.lib", names(FileUtil.listFiles((byte) 3, dir, null, new NameFilter("c")), dir));
		// A missing directory gives an empty list rather than an error.
		assertEquals(0, FileUtil.listFiles((byte) 1, new File(dir, "missing"), null, new ExtensionFileFilter(".lib")).size());
		new File(dir, "a/b/c.lib").delete();
		new File(dir, "a/b").delete();
		new File(dir, "a").delete();
		new File(dir, "d.txt").delete();
		dir.delete();
	}
}
