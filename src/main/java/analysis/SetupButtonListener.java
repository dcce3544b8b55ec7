package analysis;

import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JTextField;

import app.library.ClickAdapter;
import app.library.FileUtil;
import app.library.LabelText;
import app.library.Options;
import app.library.Settings;
import app.ui.MessageBox;

/**
 * Buttons of the setup window, told apart by their captions: OK saves each program path that
 * differs from its saved link and closes, Cancel and Close close without saving.
 */
final class SetupButtonListener extends ClickAdapter {

    private SetupWindow window;

	SetupButtonListener(final SetupWindow window) {
        super();
        this.window = window;
    }

	@Override
	public final void mouseClicked(final MouseEvent e) {
    	// Buttons are told apart by their caption in the current GUI language. A caption that
    	// matches no branch falls to the last one.
    	String label = ((JButton) e.getComponent()).getText();
		final byte language = Settings.languageIndex(Options.guiLang);

		if (label.contentEquals(LabelText.get(LabelText.OK, language))) {
			// Each path is compared only with its own saved link, so an untouched field is not
			// written again.
			saveChanged(window.programPaths.ngspicePath, app.library.Paths.NGSPICE, language);
			saveChanged(window.programPaths.ffmpegPath, app.library.Paths.FFMPEG, language);
			window.dispose();
		} else if (label.contentEquals(LabelText.get(LabelText.CANCEL, language))) {
			window.dispose();
		} else if (label.contentEquals(
            LabelText.get(LabelText.GETTING_STARTED, language))) {
			FileUtil.openHelp(
                "getting_started" + FileUtil.separator + "external_programs" +
                ".html");
		} else if (label.contentEquals(
            LabelText.get(LabelText.CLOSE, language))) {
            window.dispose();
        } else {
			// A button whose caption matches nothing shows a message and leaves the window open.
			MessageBox.show(new byte[]{});
		}
    }

	/**
	 * Saves the path of the program as its save label does, if the field differs from the
	 * saved link (the text that the panel showed for it).
	 */
	private void saveChanged(final JTextField field, final byte id, final byte lang) {
		final File link = LayoutHelper.locateProgram(id);
		// Without a link, the panel showed the MISSING text, so a field still holding that text
		// counts as unchanged.
		final String saved = link == null ? LabelText.get(LabelText.MISSING, lang) : link.getAbsolutePath();
		if (!field.getText().trim().contentEquals(saved)) {
			if (id == app.library.Paths.NGSPICE)
				window.programPaths.saveNgspicePath(field.getText(), 'a');
			else
				window.programPaths.saveFfmpegPath(field.getText(), 'a');
		}
	}
}
