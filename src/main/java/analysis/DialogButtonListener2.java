package analysis;

import java.awt.event.MouseEvent;

import javax.swing.JButton;

import app.library.ClickAdapter;
import app.library.FileUtil;
import app.library.LabelText;
import app.library.Options;
import app.library.Settings2;
import app.ui.MessageBox;

final class DialogButtonListener2 extends ClickAdapter {

    private SetupWindow s;

	DialogButtonListener2(final SetupWindow s_in) {
        super();
        s = s_in;
    }

	@Override
	public final void mouseClicked(final MouseEvent evt_in) {
    	String label = ((JButton) evt_in.getComponent()).getText();
		final byte LANG_IDX = Settings2.languageIndex(Options.guiLang);

		if (label.contentEquals(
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
}
