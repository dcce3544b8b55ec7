/*
 * Shows one on/off entry as an icon or text label beside a monospaced text field, and clicking
 * either one toggles the state. setSelected records the state and picks the on or off image in the
 * imgs folder under the root directory, falling back to text when icons are disabled or the file
 * is absent. The constructor has to call setSelected before attaching the listener, because that
 * call creates iconLabel. layoutIn then places the row after a previous component through
 * LayoutHelper, with a default gap of 2.
 */
package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SpringLayout;

import analysis.LayoutHelper;
import app.library.Features;
import app.library.FileUtil;
import app.library.Settings;

public class Row {

    public MonoTextField textField = null;
	public JLabel iconLabel = null;

	public boolean selected;

	public final void setSelected(boolean toSet) {
		selected = toSet;
		String png_filename;
		final String selected_str = selected ? "on" : "off";

		// Example: with selected true the path is rootDir, separator, imgs, separator, then
		// on.png.
		png_filename = FileUtil.rootDir + FileUtil.separator + "imgs" +
			FileUtil.separator + selected_str + ".png";
		// the state shows as text while icons are off or its image is missing
		final boolean asText = (new File(png_filename)).isFile() == false ||
				Settings.isEnabled(Features.ENABLE_ICONS) == false;
		// The first call creates the label; later calls reuse it, so listeners already attached to
		// it remain.
		if (iconLabel == null) {
			if (asText) {
				iconLabel = new JLabel(selected_str);
			} else {
				iconLabel = new JLabel(new ImageIcon(png_filename));
			}
		} else {
			iconLabel.removeAll();
			// Each branch clears the other form, so the label never shows both text and an icon.
			if (asText) {
				iconLabel.setIcon(null);
				iconLabel.setText(selected_str);
			} else {
				iconLabel.setText(null);
				iconLabel.setIcon(new ImageIcon(png_filename));
			}
		}
	}

    /**
     * Called after a left click has toggled the state; does nothing by
     * default.
     */
    public void onClick(final MouseEvent evt_in) {
    }

	public Row(final String text, final boolean selected_in) {
        if (textField == null) {
            textField = new MonoTextField(text);
        } else {
            textField.setText(text);
        }
		// Must come before the addMouseListener on iconLabel, which is null until setSelected
		// creates it.
		setSelected(selected_in);
		textField.setFont(new Font("", Font.PLAIN, 12));
		textField.setBorder(null);
        // One listener is shared, so clicking either the text or the icon toggles the same row.
        ToggleListener listener = new ToggleListener(this);
		textField.addMouseListener(listener);
		iconLabel.addMouseListener(listener);
	}

	public final void layoutIn(final Component prev, final Container container,
							   final SpringLayout layout, final int gap) {
        // Without a previous component the icon starts the container; the text field then follows
        // to its right, with the bottoms aligned.
        if (prev == null) {
            LayoutHelper.placeFirst(iconLabel, container, layout, gap);
        } else {
            LayoutHelper.placeAfter(iconLabel, prev, container, layout, gap);
        }
		LayoutHelper.placeBeside(textField, iconLabel, container, layout);
		layout.putConstraint(SpringLayout.SOUTH, textField, 0, SpringLayout.SOUTH,
							 iconLabel);
	}

	public final void layoutIn(final Component prev, final Container container,
			final SpringLayout layout) {
		layoutIn(prev, container, layout, 2);
	}
}
