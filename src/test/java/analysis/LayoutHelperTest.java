package analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;

import javax.swing.JLabel;
import javax.swing.SpringLayout;

import org.junit.Test;

public class LayoutHelperTest {

	/** The file dialog lists directories first, then files, each by name ignoring case. */
	@Test
	public void nextFileListsDirectoriesFirstThenNamesIgnoringCase() throws Exception {
		File dir = new File(System.getProperty("user.home"), "nextFile");
		File[] made = { new File(dir, "b.txt"), new File(dir, "A.txt"), new File(dir, "z"), new File(dir, "C") };
		dir.mkdirs();
		made[0].createNewFile();
		made[1].createNewFile();
		made[2].mkdir();
		made[3].mkdir();
		try {
			LinkedList<File> files = new LinkedList<File>(Arrays.asList(made));
			LinkedList<File> ordered = new LinkedList<File>();
			while (ordered.size() < files.size())
				ordered.add(LayoutHelper.nextFile(files, ordered));
			assertEquals(Arrays.asList(made[3], made[2], made[1], made[0]), ordered);
		} finally {
			for (File f : made)
				f.delete();
			dir.delete();
		}
	}

	/** The text colour is the candidate farthest in brightness from the background. */
	@Test
	public void contrastColorPicksTheCandidateThatReadsBest() {
		assertEquals(Color.WHITE, LayoutHelper.contrastColor(Color.RED));
		assertEquals(Color.BLACK, LayoutHelper.contrastColor(new Color(180, 220, 50)));
		Color[] candidates = { Color.GRAY, Color.BLUE, Color.YELLOW };
		assertEquals(Color.YELLOW, LayoutHelper.contrastColor(Color.BLACK, candidates));
		// a label without a background yet gets the first candidate
		assertEquals(Color.BLACK, LayoutHelper.contrastColor(null, null));
	}

	@Test
	public void ngspiceOfDebianIsFoundOnThePath() {
		assertTrue(LayoutHelper.isNgspiceInstalled());
	}

	/** Below keeps the left edge, right of keeps the top edge, pad ties the right edge; 2 pixels apart. */
	@Test
	public void placementsStackRowsAndColumns() {
		Container panel = new Container();
		SpringLayout layout = new SpringLayout();
		panel.setLayout(layout);
		JLabel first = label(), below = label(), right = label();
		LayoutHelper.placeFirst(first, panel, layout);
		LayoutHelper.placeBelow(below, first, panel, layout);
		LayoutHelper.placeRightOf(right, below, panel, layout);
		LayoutHelper.pad(right, panel, layout, 2);
		panel.setSize(300, 200);
		panel.doLayout();
		assertEquals(3, panel.getComponentCount());
		assertEquals(new java.awt.Rectangle(2, 2, 50, 20), first.getBounds());
		assertEquals(new java.awt.Rectangle(2, 24, 50, 20), below.getBounds());
		assertEquals(new java.awt.Rectangle(54, 24, 244, 20), right.getBounds());
	}

	private static JLabel label() {
		JLabel label = new JLabel();
		label.setPreferredSize(new Dimension(50, 20));
		return label;
	}
}
