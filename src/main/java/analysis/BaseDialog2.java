package analysis;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.io.File;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SpringLayout;

public class BaseDialog2 extends JDialog {

	public File workFile;

	public Dimension previewSize;

	public app.ui.MonoTextField pathField;

	public Container contentPane;

	public SpringLayout layout;

	public JLabel statusLabel;

	public JLabel headerLabel;

	public String commandPrefix;

	public EntryTable resources;

	public BaseDialog2(int p0) {
		throw new UnsupportedOperationException();
	}

	public void showImage(Image p0) {
		throw new UnsupportedOperationException();
	}

	public boolean acceptResult(File p0) {
		throw new UnsupportedOperationException();
	}
}
