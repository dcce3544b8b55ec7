package analysis;

import java.awt.event.MouseAdapter;
import java.io.File;
import javax.swing.JLabel;

public class FileLabelListener extends MouseAdapter {

	public FileLabelListener(FileDialog p0, File p1, JLabel p2) {
		throw new UnsupportedOperationException();
	}
}
