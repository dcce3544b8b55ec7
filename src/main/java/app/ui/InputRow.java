package app.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;

import analysis.BaseFrame;

/**
 * A row of text with a caption. Kind 0 shows the caption in front of the text; any other kind
 * shows the text alone, with the caption as its tooltip.
 */
public class InputRow extends JComponent {

	/**
	 * @param text text of the row (plain or html)
	 * @param caption caption of the text
	 * @param kind 0: caption in front of the text; else: caption as tooltip
	 */
	public InputRow(String text, String caption, byte kind) {
		// A 4-pixel horizontal gap between the caption and the text.
		setLayout(new BorderLayout(4, 0));
		JLabel textLabel = new JLabel(text);
		textLabel.setFont(UiStyles.labelFont);
		// Only kind 0 shows the caption. Every other value turns it into a tooltip.
		if (kind == 0)
			add(new JLabel(caption), BorderLayout.WEST);
		else
			textLabel.setToolTipText(caption);
		add(textLabel, BorderLayout.CENTER);
	}

	/** At least the height of a row, so that a control beside it keeps its height. */
	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		// Only the height is raised, to at least BaseFrame.ROW_SIZE; the width stays as computed.
		size.height = Math.max(size.height, BaseFrame.ROW_SIZE.height);
		return size;
	}
}
