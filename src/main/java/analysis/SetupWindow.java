package analysis;

import java.awt.Dimension;

import javax.swing.JButton;

import app.library.LabelText;
import app.library.Messages;
import app.library.Options;
import app.library.Settings2;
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
		final byte language = Settings2.languageIndex(Options.guiLang);

		this.setTitle(Messages.getString(Titles.SETUP));
		//program path controls in the top panel
		(programPaths = new ProgramPathPanel(language, false)).layoutControls(contentPanel, contentLayout);
		//set up the button Listeners///////////
		SetupButtonListener buttonListener = new SetupButtonListener(this);

		//first button: OK///////
		JButton button4;
		// The button listener tells OK and Cancel apart, so each button needs its own label text.
		button4 = new JButton(LabelText.get(LabelText.OK, language));			
		Layouts.styleConfirmButton(button4);
		button4.addMouseListener(buttonListener);					
		LayoutHelper.placeFirst(button4, this.southPanel, southLayout);

		//second button: Cancel/////////
		JButton button3;
		button3 = new JButton(LabelText.get(LabelText.CANCEL, language));
		Layouts.styleCancelButton(button3);
		button3.addMouseListener(buttonListener);		
		LayoutHelper.placeBeside(button3, button4, southPanel, southLayout);


		//sizing last details of panel///
		final int heightButton = 34;//Approximation of real button size
		int width1 = labelSize.width;
		// Width leaves room for three label widths plus 8 pixels of gaps; for example a 100-pixel
		// label width gives 308 pixels.
		this.southPanel.setPreferredSize(new Dimension(3*width1+8, heightButton));

	}//end constructor
}//end outerclass
