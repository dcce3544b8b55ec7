package app.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import app.library.ClickAdapter;
import app.library.FileUtil;
import app.library.Paths;

/**
 * A link label that opens its URL when clicked, and the static style helpers of the buttons,
 * labels and menu items: each sets a font, a colour or a border.
 */
public class Layouts extends JLabel {

	/** Colour of link texts. */
	private static final Color LINK_COLOR = new Color(0x1872AD);

	/**
	 * Link label.
	 * @param url address opened on a click
	 * @param text caption
	 */
	public Layouts(String url, String text) {
		this(url, text, null);
	}

	/**
	 * Link label.
	 * @param url address opened on a click
	 * @param text caption
	 * @param iconName name of the icon shown in front of the caption, if its file exists
	 */
	public Layouts(final String url, String text, String iconName) {
		// The html wrapper underlines the caption. The tooltip shows the address.
		super("<html><u>" + text + "</u></html>");
		setToolTipText(url);
		link(this);
		if (iconName != null)
			setIcon(icon(iconName));
		// url is final so the anonymous listener can read it.
		addMouseListener(new ClickAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				FileUtil.openUrl(url);
			}
		});
	}

	/* Icons */

	/**
	 * @param name file name without extension in documentation/icons/
	 * @return the icon, null if there is no such file
	 */
	public static Icon icon(String name) {
		// ".png" is added to the name. A missing file gives null, which leaves the label without
		// an icon.
		File file = new File(Paths.path(true) + "icons", name + ".png");
		return file.isFile() ? new ImageIcon(file.getAbsolutePath()) : null;
	}

	/**
	 * @param type file type of the file dialog's list ("dir", "" for text, "lib", "image", "video", "table", "file")
	 * @return the icon "file_" + type, null if there is no such file
	 */
	public static Icon iconFor(String type) {
		// "lib" gives "file_lib"; "" gives "file_".
		return icon("file_" + type);
	}

	/** Sets the named icon on the button; false if there is no such icon file. */
	private static boolean setIcon(JButton button, String name) {
		// When the file is missing, the button keeps the icon it had.
		Icon icon = icon(name);
		if (icon == null)
			return false;
		button.setIcon(icon);
		return true;
	}

	public static boolean setCancelIcon(JButton button) {
		return setIcon(button, "cancel");
	}

	public static boolean setConfirmIcon(JButton button) {
		return setIcon(button, "confirm");
	}

	public static boolean setDeleteIcon(JButton button) {
		return setIcon(button, "delete");
	}

	public static boolean setFolderIcon(JButton button) {
		return setIcon(button, "folder");
	}

	public static boolean setHomeIcon(JButton button) {
		return setIcon(button, "home");
	}

	public static boolean setSaveIcon(JButton button) {
		return setIcon(button, "save");
	}

	public static boolean setSelectIcon(JButton button) {
		return setIcon(button, "select");
	}

	public static boolean setUpIcon(JButton button) {
		return setIcon(button, "up");
	}

	/* Buttons */

	/** Plain button: the label font. */
	public static void styleButton(JComponent component) {
		component.setFont(UiStyles.labelFont);
	}

	public static void applyButtonStyle(JButton button) {
		styleButton(button);
	}

	public static void styleAutoSearch(JButton button) {
		styleButton(button);
	}

	/** Main action (okay, confirm, save): the label font in bold. */
	public static void primary(JButton button) {
		// deriveFont returns a new font, so labelFont itself stays plain.
		button.setFont(UiStyles.labelFont.deriveFont(Font.BOLD));
	}

	/**
	 * styleOk, styleConfirmButton and styleSave all go through primary; changing primary changes
	 * all three.
	 */
	public static void styleOk(JButton button) {
		primary(button);
	}

	public static void styleConfirmButton(JButton button) {
		primary(button);
	}

	public static void styleSave(JButton button) {
		primary(button);
	}

	/** Other actions (cancel, close, help): the plain label font. */
	public static void secondary(JButton button) {
		styleButton(button);
	}

	/**
	 * The cancel, close and help styles all go through secondary and so through styleButton.
	 */
	public static void styleCancel(JButton button) {
		secondary(button);
	}

	public static void styleCancelButton(JButton button) {
		secondary(button);
	}

	public static void styleClose(JButton button) {
		secondary(button);
	}

	public static void applyCloseStyle(JButton button) {
		styleClose(button);
	}

	public static void styleHelp(JButton button) {
		secondary(button);
	}

	/* Labels */

	/** Clickable label: centred text in the label font. */
	public static void styleLabel(HoverLabel label) {
		label.setFont(UiStyles.labelFont);
		// CENTER comes from SwingConstants through JLabel.
		label.setHorizontalAlignment(CENTER);
	}

	public static void applyLabelStyle(HoverLabel label) {
		styleLabel(label);
	}

	public static void styleSelectLabel(HoverLabel label) {
		styleLabel(label);
	}

	public static void styleSaveLabel(HoverLabel label) {
		styleLabel(label);
	}

	public static void styleDetails(HoverLabel label) {
		styleLabel(label);
	}

	/** Link look: link colour and a hand cursor. */
	private static void link(JLabel label) {
		label.setForeground(LINK_COLOR);
		label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	public static void applyLinkStyle(HoverLabel label) {
		link(label);
	}

	/** Heading: the title font. */
	public static void styleHeader(HoverLabel label) {
		label.setFont(UiStyles.titleFont);
	}

	/** Note: the label font in italics. */
	public static void styleInfo(HoverLabel label) {
		label.setFont(UiStyles.labelFont.deriveFont(Font.ITALIC));
	}

	public static void styleTag(HoverLabel label) {
		styleInfo(label);
	}

	/** Inactive look: grey text. */
	public static void styleDisabled(HoverLabel label) {
		label.setForeground(Color.GRAY);
	}

	/** Shows the colour of the label as its tooltip. */
	public static void register(ColorLabel label) {
		// The mask drops alpha and %06X pads to six digits: pure red gives "#FF0000".
		label.setToolTipText(String.format("#%06X", label.getBackground().getRGB() & 0xFFFFFF));
	}

	/** Marks the label with the highlight colour. */
	public static void highlight(SelectableLabel label) {
		ClickAdapter.highlight(label);
	}

	/** Opaque label on the default background. */
	public static void normal(HoverLabel label) {
		label.setOpaque(true);
		// A null background makes the label take its parent's background.
		label.setBackground(null);
	}

	/** Transparent label that blends into its container; it stays clickable. */
	public static void hide(HoverLabel label) {
		label.setOpaque(false);
		// The repaint shows the cleared background at once.
		label.repaint();
	}

	/** True on a screen less than 600 pixels high: the label keeps its caption in the tooltip. */
	public static boolean isShort(HoverLabel label) {
		// getScreenSize is the default screen's size, not the window's.
		return screen(label).height < 600;
	}

	/** True on a screen less than 800 pixels wide: the label keeps its caption in the tooltip. */
	public static boolean isNarrow(HoverLabel label) {
		return screen(label).width < 800;
	}

	private static Dimension screen(JComponent component) {
		return component.getToolkit().getScreenSize();
	}

	/* Menus */

	/** Lays the items of the menu out in one column of equal rows. */
	public static void layoutMenu(JMenu menu) {
		// Zero rows with one column lets the grid grow to any number of rows, all of equal height.
		menu.getPopupMenu().setLayout(new GridLayout(0, 1));
	}

	/** Menu item in the menu font with the named icon, if its file exists. */
	private static void menuItem(JMenuItem item, String iconName) {
		UiTheme.apply(item);
		// When the icon file is missing, the item is left without an icon.
		item.setIcon(icon(iconName));
	}

	public static void styleCopyItem(JMenuItem item) {
		menuItem(item, "copy");
	}

	public static void styleCutItem(JMenuItem item) {
		menuItem(item, "cut");
	}

	public static void stylePasteItem(JMenuItem item) {
		menuItem(item, "paste");
	}

	public static void styleViewItem(JMenuItem item) {
		menuItem(item, "view");
	}
}
