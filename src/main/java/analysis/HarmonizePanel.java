/*
 * Holds the input state of the harmonize dialog: source and destination path fields, a checkbox
 * that decides whether a log is kept, a browse label that starts the work, an auto-search link and
 * a read-only output field. The constructor creates the components and starts SymbolDirLoader to
 * prefill the source path in the background. layoutPanel then places them top to bottom in the
 * frame's SpringLayout. HarmonizeWorker and PanelClickHandler read the fields directly, and
 * selectedFile and kicadPathSet carry the worker's results back.
 */
package analysis;

import app.library.FileUtil;
import app.library.LabelText;
import app.ui.HoverLabel;
import app.ui.InputRow;
import app.ui.Layouts;
import app.ui.MonoTextField;
import app.ui.PathField;
import setup.ui.Strings;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;

public final class HarmonizePanel extends PanelBase {
	private final Strings strings;
	final PathField sourcePath;
	public final PathField destPath;
	final JCheckBox autoCheck;
	public final MonoTextField outputField;
	final HoverLabel browseButton;
	final HoverLabel autoSearchLabel;
	/**
	 * Set by HarmonizeWorker to the destination after a successful run; null until then.
	 */
	public File selectedFile;
	byte lang;
	/**
	 * Becomes true once the worker has written KICAD_SYMBOL_DIR to the KiCad settings.
	 */
	public boolean kicadPathSet;

	public HarmonizePanel(final Container frameContainer, final SpringLayout frameLayout, final byte language) {
		this.strings = new Strings();
		this.selectedFile = null;
		this.kicadPathSet = false;
		this.lang = language;
		this.sourcePath = new PathField("", frameContainer, frameLayout);
		// The loader is started only after sourcePath exists because it writes into that field,
		// and it fills the field only if it is still empty when the loader finishes.
		new SymbolDirLoader(this).start();
		// The destination defaults to a harmonized_library folder under the application's base
		// directory.
		this.destPath = new PathField(FileUtil.resolve(FileUtil.baseDir, "harmonized_library").getAbsolutePath(), frameContainer, frameLayout);
		this.autoCheck = new JCheckBox(Resources.text(LicenseChecker.checkBoxLabels[language]), false);
		final PanelClickHandler mouseListener = new PanelClickHandler(this, (byte)0);
		this.browseButton = new HoverLabel(LayoutHelper.localized(this.strings.browseLabels, language));
		this.browseButton.setHorizontalAlignment(SwingConstants.CENTER);
		this.browseButton.setFont(new Font(this.browseButton.getFont().getFontName(), Font.BOLD, this.browseButton.getFont().getSize()));
		this.browseButton.setToolTipText(LayoutHelper.localized(this.strings.browseTooltips, language));
		this.browseButton.setPreferredSize(BaseFrame.buttonSize);
		this.browseButton.addMouseListener(mouseListener);
		Layouts.applyLabelStyle(this.browseButton);
		this.autoSearchLabel = new HoverLabel("auto search");
		Layouts.applyLinkStyle(this.autoSearchLabel);
		this.autoSearchLabel.addMouseListener(mouseListener);
		(this.outputField = new MonoTextField("")).setPreferredSize(BaseFrame.buttonSize);
		this.outputField.setEditable(false);
		// A null background makes the field take its parent's background.
		this.outputField.setBackground(null);
	}

	public final void layoutPanel(final Container container, final SpringLayout springLayout, final byte language) {
		this.lang = language;

		// Create source row
		final Context context = new Context();
		InputRow sourceRow = new InputRow(Resources.text((byte)1, context, language), Resources.text((byte)2, context, language), (byte)0);
		// currentY adds up each row's preferred height plus its gap, starting from a 4-pixel top
		// margin. It only feeds the container's preferred height at the end, because SpringLayout
		// constraints do the actual placement.
		int currentY = 4;
		LayoutHelper.addRow(sourceRow, container, springLayout);
		currentY += sourceRow.getPreferredSize().height + 2;
		LayoutHelper.placeBeside(this.autoSearchLabel, sourceRow, container, springLayout);
		// Anchors the link's bottom edge to the top of the source path field, so the link sits
		// directly above it.
		springLayout.putConstraint("South", this.autoSearchLabel, 0, "North", this.sourcePath.getPathField());

		// Attach source path
		this.sourcePath.setRow(sourceRow);
		currentY += this.sourcePath.panelHeight + 2;

		// Create destination row
		InputRow destRow = new InputRow(Resources.text((byte)4, context, language), Resources.text((byte)5, context, language), (byte)0);
		LayoutHelper.addRowBelow(destRow, this.sourcePath.getComponent(), container, springLayout, 10);
		currentY += destRow.getPreferredSize().height + 10;

		// Attach destination path
		this.destPath.setRow(destRow);
		currentY += this.destPath.panelHeight + 2;

		// Create result label
		JLabel resultLabel = new JLabel(LabelText.get(LabelText.outputPath, language));
		LayoutHelper.addRowBelow(resultLabel, this.destPath.getComponent(), container, springLayout, 10);
		currentY += resultLabel.getPreferredSize().height + 10;

		// Place checkbox
		LayoutHelper.placeBelow(this.autoCheck, resultLabel, container, springLayout);
		currentY += this.autoCheck.getPreferredSize().height + 2;

		// Position browse button
		springLayout.putConstraint("East", this.browseButton, -2, "East", container);
		currentY += this.browseButton.getPreferredSize().height + 2;

		// Place browse button
		LayoutHelper.placeBelow(this.browseButton, this.autoCheck, container, springLayout);
		currentY += this.outputField.getPreferredSize().height + 2;

		// Place output field
		LayoutHelper.placeBelow(this.outputField, this.browseButton, container, springLayout);
		springLayout.putConstraint("East", this.outputField, 0, "East", this.browseButton);

		// Set container size
		container.setPreferredSize(new Dimension(300, currentY));
	}
}
