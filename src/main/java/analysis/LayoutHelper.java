package analysis;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.LinkedList;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

public abstract class LayoutHelper {

	protected CodeEntry[] entries;

	public LayoutHelper() {
		throw new UnsupportedOperationException();
	}

	protected abstract void clearEntries();

	public static void addRow(app.ui.InputRow p0, Container p1, SpringLayout p2) {
		throw new UnsupportedOperationException();
	}

	public static void addRowBelow(JComponent p0, JComponent p1, Container p2, SpringLayout p3, int p4) {
		throw new UnsupportedOperationException();
	}

	public static void anchor(app.ui.SelectableLabel p0, Container p1, SpringLayout p2, int p3) {
		throw new UnsupportedOperationException();
	}

	public static void anchorTo(JComponent p0, app.ui.MonoTextField p1, Container p2, SpringLayout p3) {
		throw new UnsupportedOperationException();
	}

	public static void attach(JComponent p0, Container p1, SpringLayout p2) {
		throw new UnsupportedOperationException();
	}

	public static void attach(Container p0, Container p1, Container p2, SpringLayout p3) {
		throw new UnsupportedOperationException();
	}

	public static void constrain(Container p0, JComponent p1, Container p2, SpringLayout p3) {
		throw new UnsupportedOperationException();
	}

	public static void constrain(Container p0, Container p1, SpringLayout p2, int p3) {
		throw new UnsupportedOperationException();
	}

	public static Color contrastColor(Color p0) {
		throw new UnsupportedOperationException();
	}

	public static Color contrastColor(Color p0, Color[] p1) {
		throw new UnsupportedOperationException();
	}

	public static boolean isDark(Color p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean isFfmpegInstalled() {
		throw new UnsupportedOperationException();
	}

	public static boolean isNgspiceInstalled() {
		throw new UnsupportedOperationException();
	}

	public static String localized(byte[][] p0, byte p1) {
		throw new UnsupportedOperationException();
	}

	public static File locateProgram(byte p0) {
		throw new UnsupportedOperationException();
	}

	public static int matchCount(int p0, int p1) {
		throw new UnsupportedOperationException();
	}

	public static int max(int p0, int p1) {
		throw new UnsupportedOperationException();
	}

	public static File nextFile(LinkedList<File> p0, LinkedList<File> p1) {
		throw new UnsupportedOperationException();
	}

	public static void pad(Component p0, Container p1, SpringLayout p2, int p3) {
		throw new UnsupportedOperationException();
	}

	public static void padEnd(JTextField p0, Container p1, SpringLayout p2, int p3) {
		throw new UnsupportedOperationException();
	}

	public static void pinTopLeft(JComponent p0, Container p1, SpringLayout p2, int p3) {
		throw new UnsupportedOperationException();
	}

	public static void pinTopLeftInset(JComponent p0, Container p1, SpringLayout p2, int p3) {
		throw new UnsupportedOperationException();
	}

	public static void place(app.ui.HoverLabel p0, int p1, SpringLayout p2) {
		throw new UnsupportedOperationException();
	}

	public static void placeAfter(Component p0, Component p1, Container p2, SpringLayout p3) {
		throw new UnsupportedOperationException();
	}

	public static void placeAfter(JComponent p0, Component p1, Container p2, SpringLayout p3, int p4) {
		throw new UnsupportedOperationException();
	}

	public static void placeAtTop(app.ui.InputRow p0, Container p1, SpringLayout p2) {
		throw new UnsupportedOperationException();
	}

	public static void placeBelow(JLabel p0, JComponent p1, SpringLayout p2, int p3) {
		throw new UnsupportedOperationException();
	}

	public static void placeBelow(JComponent p0, JComponent p1, Container p2, SpringLayout p3) {
		throw new UnsupportedOperationException();
	}

	public static void placeBelow(JLabel p0, JComponent p1, Container p2, SpringLayout p3, int p4) {
		throw new UnsupportedOperationException();
	}

	public static void placeBelowWithin(ParameterPanel p0, app.ui.InputRow p1, Container p2, SpringLayout p3) {
		throw new UnsupportedOperationException();
	}

	public static void placeBeside(JComponent p0, JComponent p1, Container p2, SpringLayout p3) {
		throw new UnsupportedOperationException();
	}

	public static void placeFirst(Component p0, Container p1, SpringLayout p2) {
		throw new UnsupportedOperationException();
	}

	public static void placeFirst(JComponent p0, Container p1, SpringLayout p2, int p3) {
		throw new UnsupportedOperationException();
	}

	public static void placeNext(JButton p0, Container p1, SpringLayout p2) {
		throw new UnsupportedOperationException();
	}

	public static void placeNextTo(JButton p0, JButton p1, Container p2, SpringLayout p3) {
		throw new UnsupportedOperationException();
	}

	public static void placeRightOf(JComponent p0, JComponent p1, SpringLayout p2, int p3) {
		throw new UnsupportedOperationException();
	}

	public static void placeRightOf(JComponent p0, JComponent p1, Container p2, SpringLayout p3) {
		throw new UnsupportedOperationException();
	}

	public static void placeRightOfWithin(JComboBox p0, app.ui.InputRow p1, Container p2, SpringLayout p3) {
		throw new UnsupportedOperationException();
	}

	public static void stretchToRight(JComponent p0, Container p1, SpringLayout p2, int p3) {
		throw new UnsupportedOperationException();
	}
}
