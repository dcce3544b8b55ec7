/*
 * Handles clicks on the panel's two HoverLabels. The browse label starts a HarmonizeWorker, which
 * keeps a log only when the checkbox is selected. The auto-search link opens a FileSearchDialog
 * limited by name and extension filters and copies a non-empty choice into the source path field.
 */
package analysis;

import app.library.AppWindow;
import app.library.ClickAdapter;
import app.library.StringUtil;
import app.ui.ExtensionFileFilter;
import app.ui.HoverLabel;
import app.ui.MessageBox;
import app.ui.SubstringFileFilter;

import java.awt.Container;
import java.awt.event.MouseEvent;

final class PanelClickHandler extends ClickAdapter {
	private HarmonizePanel panel;

	private PanelClickHandler(final HarmonizePanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void mouseClicked(final MouseEvent mouseEvent) {
		final HoverLabel clicked;
		if ((clicked = (HoverLabel) mouseEvent.getComponent()) == this.panel.browseButton) {
			final HarmonizeWorker[] workers = { null };
			StringBuilder log;
			if (this.panel.autoCheck.isSelected()) {
				log = new StringBuilder();
			}
			else {
				log = null;
			}
			workers[0] = new HarmonizeWorker(this.panel, "", log);
			workers[0].start();
		}
		else if (clicked == this.panel.autoSearchLabel) {
			// The dialog is centred on the link's grandparent if there is one, otherwise on the
			// main application window, otherwise on the link itself.
			final Container parent = this.panel.autoSearchLabel.getParent().getParent();
			HoverLabel autoSearch = this.panel.autoSearchLabel;
			final FileSearchDialog libraryChooser = new FileSearchDialog(new SubstringFileFilter(new String[] { "kicad", "librar" }), new ExtensionFileFilter(new String[] { "", ".lib" }));
			libraryChooser.setTitle("where is the KiCad Component library?");
			if (parent != null) {
				WindowSupport.centerOn(libraryChooser, parent);
			}
			else if (AppWindow.instance != null) {
				WindowSupport.centerOn(libraryChooser, AppWindow.instance);
			}
			else {
				final HoverLabel anchor = autoSearch;
				WindowSupport.centerOn(libraryChooser, anchor);
			}
			libraryChooser.setVisible(true);
			String selectedPath;
			// The chosen text is read right after setVisible returns, and an empty result leaves
			// the source path unchanged.
			if (!StringUtil.isEmpty(selectedPath = libraryChooser.getText())) {
				this.panel.sourcePath.setPath(selectedPath);
			}
		}
		else {
			MessageBox.show(new byte[] {});
		}
	}

	/**
	 * Package-visible entry point used by HarmonizePanel; the byte argument is ignored.
	 */
	PanelClickHandler(final HarmonizePanel panel, final byte marker) {
		this(panel);
	}
}
