/*
 * Lets the user pick the raw or netlist file by clicking one of the dialog's two picker labels;
 * the label text decides the file extension and which path field and File reference are updated.
 */
package analysis;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import app.library.FileUtil;
import app.ui.HoverLabel;

final class FileChooserListener implements MouseListener {

    private AnalysisDialog owner;

    FileChooserListener(AnalysisDialog owner) {
        this.owner = owner;
    }


    @Override
    public final void mouseClicked(MouseEvent e) {
        HoverLabel comp = (HoverLabel) e.getComponent();
        String label = comp.getText();
        String extension;
        // Only the two known label texts are accepted; any other source throws before a chooser
        // opens.
        if (label.contentEquals("set raw-file")) {
            extension = ".raw";
        } else if (label.contentEquals("set netlist")) {
            extension = ".cir";
        } else throw new IllegalArgumentException();


        File file = FileUtil.chooseFile(extension);
        // A null result leaves the earlier choice and its path text unchanged.
        if (file != null) {
            if (label.contentEquals("set raw-file")) {
                owner.rawFile = file;
                owner.rawPathField.setText(owner.rawFile.getAbsolutePath());
            } else {
                owner.netlistFile = file;
                owner.netlistPathField.setText(owner.netlistFile.getAbsolutePath());
            }
        }

    }

    /**
     * The remaining mouse callbacks are empty, as MouseListener requires them.
     */
    @Override
    public final void mouseEntered(MouseEvent e) {

    }

    @Override
    public final void mouseExited(MouseEvent e) {

    }

    @Override
    public final void mousePressed(MouseEvent e) {

    }

    @Override
    public final void mouseReleased(MouseEvent e) {

    }

}
