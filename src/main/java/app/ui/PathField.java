/*
 * Builds a labelled path input: a hover label, an optional tag label and a monospaced text field,
 * positioned with a shared SpringLayout inside the given container. The constructor creates the
 * components and sets panelHeight, and layoutIn must then be called to attach them after a
 * previous component. setPath trims the text, shows it and colours the field by whether it names
 * an existing file, merely contains a separator, or neither. Subclasses adjust the behaviour
 * through shouldColorPath, hasExtraLabel, submit and fail.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.SpringLayout;

import analysis.BaseFrame;
import analysis.FlagTable;
import analysis.LayoutHelper;
import app.library.FileUtil;
import app.library.LabelText;
import app.library.Options;
import app.library.Settings;

public class PathField {

    protected final MonoTextField pathField;
    protected final HoverLabel label;
    protected final HoverLabel extraLabel;
    /**
     * Starts at a 2-pixel margin, and the constructor adds the label's preferred height plus 2, so
     * a 16-pixel label gives 20.
     */
    public int panelHeight;

    /**
     * Subclasses return false to keep setPath from changing the field's background; the tooltip is
     * still set.
     */
    protected boolean shouldColorPath() {
        return true;
    }
    /**
     * When a subclass returns true, the constructor adds a tag label that layoutIn places between
     * the label and the field.
     */
    protected boolean hasExtraLabel() {
        return false;
    }

    public final MonoTextField getPathField() {
        return pathField;
    }

    /**
     * Kept so layoutIn can place the components without the caller passing the container and
     * layout again.
     */
    private final Container container;
    private final SpringLayout layout;

public PathField(
    final String path_in,
    final Container container_in,
    final SpringLayout layout_in) {

    container = container_in;
    layout = layout_in;

    final byte lang = Settings.languageIndex(Options.guiLang);
    panelHeight = 2;

    // One listener instance serves both the label and the tag label.
    PathActionListener listener = new PathActionListener(this, (byte) 0);
	pathField = new MonoTextField("", true);
    // The field must exist before this call, since setPath writes text, tooltip and colour to it.
    setPath(path_in);
    PathUpdateAction updater = new PathUpdateAction(this, (byte) 0);
	// Attached after the initial setPath, so setting the starting text is not reported to this
	// listener.
	pathField.getDocument().addDocumentListener(updater);
    label = new HoverLabel("");
    Layouts.styleLabel(label);
	label.setText(LabelText.get(LabelText.LABEL, lang));
	LayoutHelper.place(label, BaseFrame.ROW_SIZE.height, layout);
    label.addMouseListener(listener);
    panelHeight += label.getPreferredSize().height + 2;
    if (hasExtraLabel()) {
        extraLabel = new HoverLabel((new FlagTable()).text((byte)1));
        Layouts.styleTag(extraLabel);
        LayoutHelper.place(extraLabel, BaseFrame.ROW_SIZE.height, layout);
        extraLabel.addMouseListener(listener);
    } else {
        // A null extraLabel is what layoutIn checks to decide whether the field sits beside the
        // label or beside the tag.
        extraLabel = null;
    }
}

    public final void layoutIn(final Component prev) {
        // With no previous component the label starts the layout; otherwise it is placed after
        // prev.
        if (prev == null) {
            LayoutHelper.placeFirst(label, container, layout);
        } else {
            LayoutHelper.placeAfter(label, prev, container, layout);
        }
        if (extraLabel != null) {
            LayoutHelper.placeBeside(extraLabel, label, container, layout);
            LayoutHelper.placeBeside(pathField, extraLabel, container, layout);
        } else {
            LayoutHelper.placeBeside(pathField, label, container, layout);
        }
		// Pins the field's right edge 2 pixels inside the container and its bottom to the label's
		// bottom, so it stretches across the rest of the row.
		layout.putConstraint(SpringLayout.EAST, pathField, -2,
			SpringLayout.EAST, container);
		layout.putConstraint(SpringLayout.SOUTH, pathField, 0,
			SpringLayout.SOUTH, label);
    }

    public final void setShown(final boolean toShow) {
        pathField.setVisible(toShow);
        label.setVisible(toShow);
    }

    public final JComponent getComponent() {
        return label;
    }

    /**
     * Takes the text as the path; the extra label submits the field's text.
     */
    public void submit(final String text) {
        setPath(text);
    }

    /**
     * Lays out the label and the field below the row that describes them.
     */
    public final void setRow(final InputRow row) {
        layoutIn(row);
    }

    public final String getPath() {
        return pathField.getText();
    }

    /**
     * Overridable; by default the message is thrown as an IllegalArgumentException.
     */
    public void fail(final String msg) {
        throw new IllegalArgumentException(msg);
    }

	public final void setPath(String path) {
		File f;
        // A null path is shown as a placeholder prompt; any other path is trimmed first, so
        // surrounding spaces do not affect the existence check.
        if (path == null) {
            path = "please_enter_the_path";
        } else {
            path = path.trim();
        }
        f = new File(path);
        // A failing setText is ignored; the tooltip and colour below are still applied.
        try {
            pathField.setText(path);
        } catch (Exception ex) {
            // ignored
        }
        // Existence is tested first, so an existing name without a separator, such as a file in
        // the working directory, still turns green; a missing name with a separator turns yellow
        // and any other missing name red.
        if (f.exists()) {
            pathField.setToolTipText("this path does exist");
            if (shouldColorPath()) {
                pathField.setBackground(Color.green);
            }
        } else if (path.contains(FileUtil.separator)) {
            pathField.setToolTipText("this path does not (yet) exist");
            if (shouldColorPath()) {
                pathField.setBackground(Color.yellow);
            }
        } else {
            pathField.setToolTipText(
                "this is not a valid path. A valid path contains " +
                FileUtil.separator);
            if (shouldColorPath()) {
                pathField.setBackground(Color.red);
            }
        }
	}
}
