package app.library;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.LinkedList;

import org.junit.Test;

import app.ui.ExtensionFileFilter;

public class FileUtilTest {

	private static String names(LinkedList<File> files, File dir) {
		final StringBuilder names = new StringBuilder();
		for (File f : files)
			names.append(f.getAbsolutePath().substring(dir.getAbsolutePath().length() + 1)).append(" ");
		return names.toString().trim();
	}

	@Test
	public void listFilesGoesAsManyLevelsDownAsAsked() {
		final File dir = FileUtil.appFile("listtest");
		FileUtil.writeText("", new File(dir, "a/b/c.lib"));
		FileUtil.writeText("", new File(dir, "d.txt"));
		assertEquals("a d.txt", names(FileUtil.listFiles((byte) 1, dir), dir));
		assertEquals("a a/b d.txt", names(FileUtil.listFiles((byte) 2, dir), dir));
		assertEquals("a/b/c.lib", names(FileUtil.listFiles((byte) 3, dir, null, new NameFilter("c")), dir));
		assertEquals(0, FileUtil.listFiles((byte) 1, new File(dir, "missing"), null, new ExtensionFileFilter(".lib")).size());
		new File(dir, "a/b/c.lib").delete();
		new File(dir, "a/b").delete();
		new File(dir, "a").delete();
		new File(dir, "d.txt").delete();
		dir.delete();
	}
}
