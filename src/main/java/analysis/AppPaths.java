package analysis;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseListener;
import java.util.LinkedList;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class AppPaths {

	public Dimension buttonSize;

	public LinkedList<JComponent> buttonList;

	public JButton[] componentButtons;

	public JLabel[] statusLabels;

	public MouseListener mouseListener;

	public boolean canApply() {
		throw new UnsupportedOperationException();
	}

	public void apply() {
		throw new UnsupportedOperationException();
	}

	public void select(int p0) {
		throw new UnsupportedOperationException();
	}

	public Component selectedButton() {
		throw new UnsupportedOperationException();
	}

	public app.library.SchematicElement selectedComponent() {
		throw new UnsupportedOperationException();
	}
}
