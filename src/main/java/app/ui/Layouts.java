package app.ui;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class Layouts extends JLabel {

	public Layouts(String p0, String p1) {
		throw new UnsupportedOperationException();
	}

	public Layouts(String p0, String p1, String p2) {
		throw new UnsupportedOperationException();
	}

	public static void applyButtonStyle(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static void applyCloseStyle(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static void applyLabelStyle(HoverLabel p0) {
		throw new UnsupportedOperationException();
	}

	public static void applyLinkStyle(HoverLabel p0) {
		throw new UnsupportedOperationException();
	}

	public static void hide(HoverLabel p0) {
		throw new UnsupportedOperationException();
	}

	public static void highlight(SelectableLabel p0) {
		throw new UnsupportedOperationException();
	}

	public static Icon icon(String p0) {
		throw new UnsupportedOperationException();
	}

	public static Icon iconFor(String p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean isNarrow(HoverLabel p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean isShort(HoverLabel p0) {
		throw new UnsupportedOperationException();
	}

	public static void layoutMenu(JMenu p0) {
		throw new UnsupportedOperationException();
	}

	public static void normal(HoverLabel p0) {
		throw new UnsupportedOperationException();
	}

	public static void primary(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static void register(ColorLabel p0) {
		throw new UnsupportedOperationException();
	}

	public static void secondary(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean setCancelIcon(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean setConfirmIcon(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean setDeleteIcon(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean setFolderIcon(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean setHomeIcon(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean setSaveIcon(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean setSelectIcon(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static boolean setUpIcon(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleAutoSearch(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleButton(JComponent p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleCancel(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleCancelButton(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleClose(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleConfirmButton(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleCopyItem(JMenuItem p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleCutItem(JMenuItem p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleDetails(HoverLabel p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleDisabled(HoverLabel p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleHeader(HoverLabel p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleHelp(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleInfo(HoverLabel p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleLabel(HoverLabel p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleOk(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static void stylePasteItem(JMenuItem p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleSave(JButton p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleSaveLabel(HoverLabel p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleSelectLabel(HoverLabel p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleTag(HoverLabel p0) {
		throw new UnsupportedOperationException();
	}

	public static void styleViewItem(JMenuItem p0) {
		throw new UnsupportedOperationException();
	}
}
