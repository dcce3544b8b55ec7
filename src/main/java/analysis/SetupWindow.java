package analysis;

import java.awt.Dimension;

import javax.swing.JButton;

import app.library.LabelText;
import app.library.Messages;
import app.library.Options;
import app.library.Settings;
import app.library.Titles;
import app.ui.Layouts;

/**
 * Setup window for the paths of the external programs.
 */
public final class SetupWindow extends FrameBase {
	/** The program path controls, saved by the OK button. */
	final ProgramPathPanel programPaths;
	/**
	 * This Panel defines the dimensions of this window!!! (Width and Height)
	 */
	public SetupWindow() {
		// Fixed window size of 640 by 300 pixels.
		super(640, 300);//Width, height
		final byte language = Settings.languageIndex(Options.guiLang);

		this.setTitle(Messages.getString(Titles.SETUP));
		//program path controls in the top panel
		(programPaths = new ProgramPathPanel(language, false)).layoutControls(contentPanel, contentLayout);
		//set up the button Listeners///////////
		SetupButtonListener buttonListener = new SetupButtonListener(this);

		//first button: OK///////
		JButton okButton;
		// The button listener tells OK and Cancel apart, so each button needs its own label text.
		okButton = new JButton(LabelText.get(LabelText.OK, language));			
		Layouts.styleConfirmButton(okButton);
		okButton.addMouseListener(buttonListener);					
		LayoutHelper.placeFirst(okButton, this.southPanel, southLayout);

		//second button: Cancel/////////
		JButton cancelButton;
		cancelButton = new JButton(LabelText.get(LabelText.CANCEL, language));
		Layouts.styleCancelButton(cancelButton);
		cancelButton.addMouseListener(buttonListener);		
		LayoutHelper.placeBeside(cancelButton, okButton, southPanel, southLayout);


		//sizing last details of panel///
		final int heightButton = 34;//Approximation of real button size
		int labelWidth = labelSize.width;
		// Width leaves room for three label widths plus 8 pixels of gaps; for example a 100-pixel
		// label width gives 308 pixels.
		this.southPanel.setPreferredSize(new Dimension(3*labelWidth+8, heightButton));

	}//end constructor
}//end outerclass
