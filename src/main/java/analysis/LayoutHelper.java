package analysis;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.Spring;
import javax.swing.SpringLayout;

import app.library.FileUtil;
import app.library.StringUtil;

/**
 * Static SpringLayout placement helpers and small utilities shared by the dialogs.
 * Every gap is in pixels; the helpers that take a container add the component to it
 * (unless it is already there) and then set its constraints in the given layout.
 * "Below" keeps the left edge of the reference, "right of" keeps its top edge.
 */
public abstract class LayoutHelper {

	/** Default gap between two components and between a component and the container edge. */
	private static final int GAP = 2;

	protected CodeEntry[] entries;

	/**
	 * clearEntries runs before subclass field initializers, so it must not rely on subclass
	 * fields.
	 */
	public LayoutHelper() {
		clearEntries();
	}

	protected abstract void clearEntries();

	/* Adding */

	/** Adds the component to the container, unless it is in it already (re-adding drops its constraints). */
	private static void addTo(Component component, Container container) {
		if (component.getParent() != container)
			container.add(component);
	}

	/* Core placements */

	/** Top left corner of the container, without adding the component. */
	private static void top(Component component, Container container, SpringLayout layout, int gap) {
		// Only the top and left edges are set; width and height come from the component's own
		// sizes.
		layout.putConstraint(SpringLayout.NORTH, component, gap, SpringLayout.NORTH, container);
		layout.putConstraint(SpringLayout.WEST, component, gap, SpringLayout.WEST, container);
	}

	/** Below the reference, left edges aligned, without adding the component. */
	private static void below(Component component, Component reference, SpringLayout layout, int gap) {
		layout.putConstraint(SpringLayout.NORTH, component, gap, SpringLayout.SOUTH, reference);
		// Offset 0 keeps the left edges equal; the gap is only vertical.
		layout.putConstraint(SpringLayout.WEST, component, 0, SpringLayout.WEST, reference);
	}

	/** Right of the reference, top edges aligned, without adding the component. */
	private static void right(Component component, Component reference, SpringLayout layout, int gap) {
		layout.putConstraint(SpringLayout.WEST, component, gap, SpringLayout.EAST, reference);
		layout.putConstraint(SpringLayout.NORTH, component, 0, SpringLayout.NORTH, reference);
	}

	/* Top left */

	/** Places the component at the top left corner of the container, 2 pixels in. */
	public static void placeFirst(Component component, Container container, SpringLayout layout) {
		placeFirst(component, container, layout, GAP);
	}

	/** Places the component at the top left corner of the container, gap pixels in. */
	public static void placeFirst(Component component, Container container, SpringLayout layout, int gap) {
		addTo(component, container);
		top(component, container, layout, gap);
	}

	/** Like {@link #placeFirst(Component, Container, SpringLayout)}, but the caller adds the row itself. */
	public static void placeAtTop(app.ui.InputRow row, Container container, SpringLayout layout) {
		// The row is not added here; without the caller's add these constraints have no effect.
		top(row, container, layout, GAP);
	}

	/** Places a row at the top left corner of the container. */
	public static void addRow(app.ui.InputRow row, Container container, SpringLayout layout) {
		placeFirst(row, container, layout);
	}

	/** Places the component at the top left corner of the container, gap pixels in. */
	public static void pinTopLeft(JComponent component, Container container, SpringLayout layout, int gap) {
		placeFirst(component, container, layout, gap);
	}

	/** Sets only the left edge of the component gap pixels right of the container's left edge. */
	public static void pinLeft(JComponent component, Container container, SpringLayout layout, int gap) {
		addTo(component, container);
		// Only the left edge is set; the top is left to other constraints.
		layout.putConstraint(SpringLayout.WEST, component, gap, SpringLayout.WEST, container);
	}

	/**
	 * Puts the component into the target at its top left corner, if it has no parent yet;
	 * otherwise the target is a sibling and only the top edges are aligned.
	 */
	public static void attach(JComponent component, Container target, SpringLayout layout) {
		// A parentless component goes into the target; otherwise the target is treated as a
		// sibling and only the top edges are tied.
		if (component.getParent() == null)
			placeFirst(component, target, layout);
		else
			layout.putConstraint(SpringLayout.NORTH, component, 0, SpringLayout.NORTH, target);
	}

	/* Below */

	/** Places the component below the reference; a null reference means the top of the container. */
	private static void after(Component component, Component reference, Container container, SpringLayout layout, int gap) {
		// A null reference places the component at the top, with the same gap from the container
		// edge.
		if (reference == null) {
			placeFirst(component, container, layout, gap);
			return;
		}
		addTo(component, container);
		below(component, reference, layout, gap);
	}

	/** Places the component 2 pixels below the reference; a null reference means the top of the container. */
	public static void placeAfter(Component component, Component reference, Container container, SpringLayout layout) {
		after(component, reference, container, layout, GAP);
	}

	/** Places the component gap pixels below the reference; a null reference means the top of the container. */
	public static void placeAfter(JComponent component, Component reference, Container container, SpringLayout layout, int gap) {
		after(component, reference, container, layout, gap);
	}

	/** Places the component 2 pixels below the reference. */
	public static void placeBelow(JComponent component, JComponent reference, Container container, SpringLayout layout) {
		after(component, reference, container, layout, GAP);
	}

	/** Places the label gap pixels below the reference. */
	public static void placeBelow(JLabel label, JComponent reference, Container container, SpringLayout layout, int gap) {
		after(label, reference, container, layout, gap);
	}

	/** Sets the label gap pixels below the reference; the caller adds it. */
	public static void placeBelow(JLabel label, JComponent reference, SpringLayout layout, int gap) {
		// Not added here; the caller adds the label to the container.
		below(label, reference, layout, gap);
	}

	/** Places the panel 2 pixels below the row, inside the container. */
	public static void placeBelowWithin(ParameterPanel panel, app.ui.InputRow row, Container container, SpringLayout layout) {
		after(panel, row, container, layout, GAP);
	}

	/** Places the component gap pixels below the reference. */
	public static void addRowBelow(JComponent component, JComponent reference, Container container, SpringLayout layout, int gap) {
		after(component, reference, container, layout, gap);
	}

	/** Places the component 2 pixels below the reference. */
	public static void attach(Container component, Container reference, Container container, SpringLayout layout) {
		after(component, reference, container, layout, GAP);
	}

	/* Right of */

	/** Places the component 2 pixels right of the reference, top edges aligned. */
	public static void placeRightOf(Component component, Component reference, Container container, SpringLayout layout) {
		addTo(component, container);
		right(component, reference, layout, GAP);
	}

	/** Sets the component gap pixels right of the reference; the caller adds it. */
	public static void placeRightOf(JComponent component, JComponent reference, SpringLayout layout, int gap) {
		// Not added here; the caller adds the component to the container.
		right(component, reference, layout, gap);
	}

	/** Places the combo box 2 pixels right of the row, inside the container. */
	public static void placeRightOfWithin(JComboBox box, app.ui.InputRow row, Container container, SpringLayout layout) {
		placeRightOf(box, row, container, layout);
	}

	/** Places the component 2 pixels right of the reference. */
	public static void placeBeside(JComponent component, JComponent reference, Container container, SpringLayout layout) {
		placeRightOf(component, reference, container, layout);
	}

	/** Places the button 2 pixels right of the reference button. */
	public static void placeNextTo(JButton button, JButton reference, Container container, SpringLayout layout) {
		placeRightOf(button, reference, container, layout);
	}

	/** Places the component 2 pixels right of the reference. */
	public static void constrain(Container component, JComponent reference, Container container, SpringLayout layout) {
		placeRightOf(component, reference, container, layout);
	}

	/** Places the component right of the last component of the container, or first if it is empty. */
	public static void placeNext(JButton button, Container container, SpringLayout layout) {
		// Uses the last child in container order, whatever it is; with no children the button goes
		// first.
		int count = container.getComponentCount();
		if (count == 0) {
			placeFirst(button, container, layout);
			return;
		}
		placeRightOf(button, container.getComponent(count - 1), container, layout);
	}

	/** Places the component 2 pixels right of the text field, top edges aligned. */
	public static void anchorTo(JComponent component, app.ui.MonoTextField field, Container container, SpringLayout layout) {
		placeRightOf(component, field, container, layout);
	}

	/* Right edge */

	/** Ties the right edge of the component to the right edge of the container, gap pixels in. */
	public static void pad(Component component, Container container, SpringLayout layout, int gap) {
		// Negative offset: the right edge sits gap pixels inside the container's right edge. With
		// a left edge also set, the component stretches with the container.
		layout.putConstraint(SpringLayout.EAST, component, -gap, SpringLayout.EAST, container);
	}

	/** Ties the right edge of the field to the right edge of the container. */
	public static void padEnd(JTextField field, Container container, SpringLayout layout, int gap) {
		pad(field, container, layout, gap);
	}

	/** Ties the right edge of the component to the right edge of the container. */
	public static void stretchToRight(JComponent component, Container container, SpringLayout layout, int gap) {
		pad(component, container, layout, gap);
	}

	/** Ties the right edge of the component to the right edge of the container. */
	public static void constrain(Container component, Container container, SpringLayout layout, int gap) {
		pad(component, container, layout, gap);
	}

	/** Ties the right edge of the label to the right edge of the container. */
	public static void anchor(app.ui.SelectableLabel label, Container container, SpringLayout layout, int gap) {
		pad(label, container, layout, gap);
	}

	/** Fixes the height of the label in the layout. */
	public static void place(app.ui.HoverLabel label, int height, SpringLayout layout) {
		// The height stays at the given value whatever the label's preferred height.
		layout.getConstraints(label).setHeight(Spring.constant(height));
	}

	/* Colours */

	/** Perceived brightness 0..255 of the colour. */
	private static int brightness(Color color) {
		// Weighted sum over 1000, so the result stays within 0..255; e.g. white 255, yellow 225,
		// pure green 149.
		return (299 * color.getRed() + 587 * color.getGreen() + 114 * color.getBlue()) / 1000;
	}

	/** True if the plain mean of the colour's red, green and blue is below half (green and red are dark, yellow is not). */
	public static boolean isDark(Color color) {
		// A plain mean, unlike brightness(): pure green has mean 85 (dark) but brightness 149,
		// which makes contrastColor pick black.
		return (color.getRed() + color.getGreen() + color.getBlue()) / 3 < 128;
	}

	/** Black or white, whichever reads best on the background. */
	public static Color contrastColor(Color background) {
		return contrastColor(background, null);
	}

	/**
	 * The candidate that differs most in brightness from the background; candidates null means
	 * black and white. Without a background (none set yet) the first candidate is returned.
	 */
	public static Color contrastColor(Color background, Color[] candidates) {
		if (candidates == null)
			candidates = new Color[] { Color.BLACK, Color.WHITE };
		// The first candidate is the default and wins ties, since only a strictly larger
		// difference replaces it; e.g. mid grey 128 gives black (128 against 127).
		Color best = candidates[0];
		if (background == null)
			return best;
		int level = brightness(background);
		for (Color candidate : candidates) {
			if (Math.abs(brightness(candidate) - level) > Math.abs(brightness(best) - level))
				best = candidate;
		}
		return best;
	}

	/* Numbers */

	/** The larger of both values. */
	public static int max(int a, int b) {
		return Math.max(a, b);
	}

	/** Number of entries for two parallel arrays: the longer one, so that no entry is lost. */
	public static int matchCount(int length1, int length2) {
		// E.g. lengths 3 and 5 give 5; callers must handle indices past the shorter array.
		return max(length1, length2);
	}

	/* Hidden text */

	/** The entry of the hidden table in the given language. */
	public static String localized(byte[][] table, byte language) {
		// The byte language is widened to int; past the table's end the first entry is used.
		return Element.transformTextAt(table, language);
	}

	/* Files */

	/**
	 * The file that follows the last listed one in the order of the file dialog ({@link FileUtil#dialogOrder}).
	 *
	 * @param files the files of the directory
	 * @param listed the files already listed, in listing order
	 * @return the next file, null if all are listed
	 */
	public static File nextFile(LinkedList<File> files, LinkedList<File> listed) {
		// Returns the smallest file ordered strictly after the last listed one; repeated calls
		// list in dialog order, scanning all files each time.
		File last = listed.isEmpty() ? null : listed.getLast();
		File next = null;
		for (File file : files) {
			// With a strict comparison, a file ordered equal to the last listed one is never
			// returned.
			if ((last == null || FileUtil.dialogOrder.compare(last, file) < 0)
					&& (next == null || FileUtil.dialogOrder.compare(file, next) < 0))
				next = file;
		}
		return next;
	}

	/* External programs */

	/** True if NGspice is found in a folder of the PATH. */
	public static boolean isNgspiceInstalled() {
		return findOnPath("ngspice") != null;
	}

	/** True if FFmpeg is found in a folder of the PATH. */
	public static boolean isFfmpegInstalled() {
		return findOnPath("ffmpeg") != null;
	}

	/**
	 * The linked program: the file named in its link file (the first line that is neither blank
	 * nor a // comment).
	 *
	 * @param program app.library.Paths.NGSPICE or app.library.Paths.FFMPEG
	 * @return the program file, null if no program is linked
	 */
	public static File locateProgram(byte program) {
		try {
			// Only the first non-blank, non-comment line counts, trimmed; later lines are ignored.
			for (String line : StringUtil.readLines(new File(app.library.Paths.getPath(program)))) {
				if (!line.trim().isEmpty() && !line.trim().startsWith("//"))
					return new File(line.trim());
			}
		} catch (FileNotFoundException e) {
			// without a link file no program is linked
		}
		return null;
	}

	/** The executable of that name (or name.exe) in the first PATH folder that holds it, else null. */
	private static File findOnPath(String name) {
		// An unset PATH finds nothing.
		String path = System.getenv("PATH");
		if (path == null)
			return null;
		// Split on the platform separator (';' on Windows, ':' elsewhere); earlier folders win.
		for (String folder : path.split(File.pathSeparator)) {
			// The bare name is tried before name.exe in each folder.
			for (String fileName : new String[] { name, name + ".exe" }) {
				File file = new File(folder, fileName);
				// It must be a regular executable file; a folder of that name is skipped.
				if (file.isFile() && file.canExecute())
					return file;
			}
		}
		return null;
	}
}
