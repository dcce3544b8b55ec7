package app.ui;

import java.awt.Dimension;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import analysis.Element;
import app.library.FileUtil;

/**
 * Modal message boxes. Where a file is given, the box offers to open it. The byte[] arguments are
 * hidden texts.
 */
public class MessageBox {

	/** Captions of the buttons of a box that offers a file. */
	private static final String[] FILE_OPTIONS = { "OK", "open" };

	/**
	 * Shows the box; with a file, an "open" button opens it.
	 * @param type a JOptionPane message type; any other value shows a plain message
	 */
	private static void open(Object message, String title, int type, Icon icon, File file) {
		// The JOptionPane types run from PLAIN_MESSAGE (-1) to QUESTION_MESSAGE (3). A value
		// outside them, such as 7, falls back to a plain message.
		if (type < JOptionPane.PLAIN_MESSAGE || type > JOptionPane.QUESTION_MESSAGE)
			type = JOptionPane.PLAIN_MESSAGE;
		// Without a file the box has only its OK button, so no option list is needed.
		if (file == null) {
			JOptionPane.showMessageDialog(null, message, title, type, icon);
		} else if (JOptionPane.showOptionDialog(null, message, title, JOptionPane.DEFAULT_OPTION, type, icon,
				FILE_OPTIONS, FILE_OPTIONS[0]) == 1) {
			// Index 1 of FILE_OPTIONS is "open". OK (0) or closing the box (CLOSED_OPTION, -1)
			// opens nothing.
			FileUtil.openPath(file.getAbsolutePath());
		}
	}

	/** Information message. */
	public static void show(String message) {
		// This goes straight to JOptionPane, so it shows the default title and information icon
		// and skips the type check in open.
		JOptionPane.showMessageDialog(null, message);
	}

	/** Information message with a title. */
	public static void show(String message, String title) {
		show(message, title, JOptionPane.INFORMATION_MESSAGE);
	}

	/** Message of a JOptionPane type. */
	public static void show(String message, String title, int type) {
		open(message, title, type, null, null);
	}

	/** Message that offers to open the file. */
	public static void show(String message, String title, int type, File file) {
		open(message, title, type, null, file);
	}

	/** Message in a scrollable text area of the given size, offering the file if there is one. */
	public static void show(String message, String title, int type, File file, int width, int height) {
		// The box size comes from the preferred size of the scroll pane, not from the text length.
		// Longer text scrolls.
		JScrollPane pane = new JScrollPane(new JTextArea(message));
		pane.setPreferredSize(new Dimension(width, height));
		open(pane, title, type, null, file);
	}

	/**
	 * Shows the hidden text as an information message with the default title.
	 */
	public static void show(byte[] message) {
		show(Element.transformText(message));
	}

	/** Message with the named icon, if its file exists. */
	public static void show(String message, byte[] icon) {
		open(message, null, JOptionPane.INFORMATION_MESSAGE, Layouts.icon(Element.transformText(icon)), null);
	}

	public static void show(String message, byte[] title, int type) {
		show(message, Element.transformText(title), type);
	}

	/** Message with a title and the named icon, if its file exists. */
	public static void show(String message, byte[] title, int type, byte[] icon) {
		open(message, Element.transformText(title), type, Layouts.icon(Element.transformText(icon)), null);
	}

	/**
	 * Both hidden texts become plain strings before the type check in open runs.
	 */
	public static void show(byte[] message, byte[] title, int type) {
		show(Element.transformText(message), Element.transformText(title), type);
	}

	public static void show(byte[] message, byte[] title, int type, File file) {
		show(Element.transformText(message), Element.transformText(title), type, file);
	}
}
