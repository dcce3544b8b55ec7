/*
 * Exercises the program paths panel of the setup window, using empty files in a temporary folder
 * as the programs. A saved NGspice path is read back by a fresh window and found there. Saving a
 * blank field, answered with yes, removes that path from the link file. Pressing the first button
 * of the south panel saves a typed FFmpeg path, which locateProgram then returns. removeLinks
 * deletes both link files after each test.
 */
package analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import app.library.Paths;
import app.library.StringUtil;
import app.ui.HoverLabel;

/**
 * Linking NGspice and FFmpeg in the setup window.
 */
public class ProgramPathPanelTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void removeLinks() {
		new File(Paths.getPath(Paths.NGSPICE)).delete();
		new File(Paths.getPath(Paths.FFMPEG)).delete();
	}

	/**
	 * The event source is a new label reading "save", which is all the listener receives of the
	 * button; the panel itself is passed to the listener.
	 */
	private static void clickSave(ProgramPathPanel panel) {
		new NgspiceActionListener(panel).mouseClicked(
				new MouseEvent(new HoverLabel("save"), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
	}

	@Test(timeout = 20000)
	public void savedLinkIsShownAgainAndABlankSaveErasesIt() throws IOException {
		File program = new File(tmp.newFolder(), "ngspice_con.exe");
		program.createNewFile();
		ProgramPathPanel panel = new SetupWindow().programPaths;
		panel.ngspicePath.setText(program.getAbsolutePath());
		clickSave(panel);

		// A second SetupWindow reads the link file anew, so its field shows what the first save
		// wrote.
		ProgramPathPanel again = new SetupWindow().programPaths;
		assertEquals(program.getAbsolutePath(), again.ngspicePath.getText());
		assertTrue(again.isProgramFound('n'));

		again.ngspicePath.setText("");
		// A blank save asks a question, and "yes" confirms the removal.
		Modals yes = Modals.answer("yes");
		clickSave(again);
		yes.stop();
		assertFalse(StringUtil.readFile(new File(Paths.getPath(Paths.NGSPICE))).contains(program.getAbsolutePath()));
	}

	@Test(timeout = 20000)
	public void okSavesTheChangedFieldAndCloses() throws IOException {
		final File program = new File(tmp.newFolder(), "ffmpeg.exe");
		program.createNewFile();
		// setVisible below returns only after the window closes, so the step types and clicks from
		// the timer while the window shows. onShown stops its own timer after that single run, so
		// no stop call is needed.
		Modals.onShown(SetupWindow.class, new Modals.Step() {
			public void run(Window window) {
				SetupWindow setup = (SetupWindow) window;
				setup.programPaths.ffmpegPath.setText(program.getAbsolutePath());
				FileDialogTest.click(setup.southPanel.getComponent(0));
			}
		});
		new SetupWindow().setVisible(true);
		assertEquals(program, LayoutHelper.locateProgram(Paths.FFMPEG));
	}
}
