/*
 * Regenerates the analysis command text in the dialog's command field on every document change,
 * insert or removal, then revalidates and repaints the content pane so the new text is shown. All
 * three callbacks do the same work.
 */
package analysis;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class CommandDocumentListener implements DocumentListener {

    private AnalysisDialog owner;

    CommandDocumentListener(AnalysisDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void changedUpdate(DocumentEvent e) {
        owner.commandField.setText(owner.buildAnalysisCommand());
        owner.contentPane.revalidate();
        owner.contentPane.repaint();
    }

    @Override
    public final void insertUpdate(DocumentEvent e) {
        owner.commandField.setText(owner.buildAnalysisCommand());
        owner.contentPane.revalidate();
        owner.contentPane.repaint();

    }

    @Override
    public final void removeUpdate(DocumentEvent e) {
        owner.commandField.setText(owner.buildAnalysisCommand());
        owner.contentPane.revalidate();
        owner.contentPane.repaint();

    }
}
