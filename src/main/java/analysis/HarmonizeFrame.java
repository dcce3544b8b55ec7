/*
 * Builds the harmonize dialog as a 500 by 300 frame. HarmonizePanel fills the main panel, and the
 * bottom panel holds a getting-started button and a close button that share one
 * DialogClickHandler. The language index taken from the GUI language option selects the label text
 * of every component.
 */
package analysis;

import app.library.LabelText;
import app.library.Options;
import app.library.Settings;
import app.ui.Layouts;

import java.awt.Dimension;

import javax.swing.JButton;

public final class HarmonizeFrame extends BaseFrame {
	JButton gettingStartedButton;
	JButton closeButton;

	public HarmonizeFrame() {
		final byte languageIndex = Settings.languageIndex(Options.guiLang);
		this.setTitle(Resources.text(new byte[][] {}));
		this.setSize(500, 300);
		// One listener serves both buttons and tells them apart by comparing the clicked component
		// with the two fields.
		final DialogClickHandler mouseListener = new DialogClickHandler(this, (byte)0);
		new HarmonizePanel(this.mainPanel, this.mainLayout, languageIndex).layoutPanel(this.mainPanel, this.mainLayout, languageIndex);
		(this.gettingStartedButton = new JButton(LabelText.get(LabelText.GETTING_STARTED, languageIndex))).addMouseListener(mouseListener);
		this.gettingStartedButton.setPreferredSize(BaseFrame.buttonSize);
		Layouts.applyButtonStyle(this.gettingStartedButton);
		LayoutHelper.placeFirst(this.gettingStartedButton, this.bottomPanel, this.bottomLayout);
		(this.closeButton = new JButton(LabelText.get(LabelText.CLOSE, languageIndex))).addMouseListener(mouseListener);
		this.closeButton.setPreferredSize(BaseFrame.buttonSize);
		Layouts.applyCloseStyle(this.closeButton);
		LayoutHelper.placeNext(this.closeButton, this.bottomPanel, this.bottomLayout);
		// The bottom panel is as tall as a button plus 4 pixels of margin, and its width is fixed
		// at 300.
		this.bottomPanel.setPreferredSize(new Dimension(300, this.gettingStartedButton.getPreferredSize().height + 4));
	}
}
