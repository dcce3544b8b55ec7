package analysis;

import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JTextField;

import app.library.ClickAdapter;
import app.library.FileUtil;
import app.library.LabelText;
import app.library.Options;
import app.library.Settings2;
import app.ui.MessageBox;

/**
 * Buttons of the setup window, told apart by their captions: OK saves each program path that
 * differs from its saved link and closes, Cancel and Close close without saving.
 */
final class SetupButtonListener extends ClickAdapter {

    private SetupWindow s;

	SetupButtonListener(final SetupWindow s_in) {
        super();
        s = s_in;
    }

	@Override
	public final void mouseClicked(final MouseEvent evt_in) {
    	String label = ((JButton) evt_in.getComponent()).getText();
		final byte LANG_IDX = Settings2.languageIndex(Options.guiLang);

		if (label.contentEquals(LabelText.get(LabelText.OK, LANG_IDX))) {
			saveChanged(s.programPaths.ngspicePath, app.library.Paths.NGSPICE, LANG_IDX);
			saveChanged(s.programPaths.ffmpegPath, app.library.Paths.FFMPEG, LANG_IDX);
			s.dispose();
		} else if (label.contentEquals(LabelText.get(LabelText.CANCEL, LANG_IDX))) {
			s.dispose();
		} else if (label.contentEquals(
            LabelText.get(LabelText.GETTING_STARTED, LANG_IDX))) {
			FileUtil.openHelp(
                "getting_started" + FileUtil.separator + "external_programs" +
                ".html");
		} else if (label.contentEquals(
            LabelText.get(LabelText.CLOSE, LANG_IDX))) {
            s.dispose();
        } else {
			MessageBox.show(new byte[]{});
		}
    }

	/**
	 * Saves the path of the program as its save label does, if the field differs from the
	 * saved link (the text that the panel showed for it).
	 */
	private void saveChanged(final JTextField field, final byte id, final byte lang) {
		final File link = LayoutHelper.locateProgram(id);
		final String saved = link == null ? LabelText.get(LabelText.MISSING, lang) : link.getAbsolutePath();
		if (!field.getText().trim().contentEquals(saved)) {
			if (id == app.library.Paths.NGSPICE)
				s.programPaths.saveNgspicePath(field.getText(), 'a');
			else
				s.programPaths.saveFfmpegPath(field.getText(), 'a');
		}
	}
}
