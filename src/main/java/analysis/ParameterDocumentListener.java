/*
 * Rebuilds the dialog's sweep entries after each edit of the document it listens to, so the entry
 * built with valueField stays current; all three callbacks do only that.
 */
package analysis;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class ParameterDocumentListener implements DocumentListener {

    private AnalysisDialog owner;

    ParameterDocumentListener(AnalysisDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void changedUpdate(DocumentEvent e) {
        owner.updateSweepEntries();
    }

    @Override
    public final void insertUpdate(DocumentEvent e) {
        owner.updateSweepEntries();

    }

    @Override
    public final void removeUpdate(DocumentEvent e) {
        owner.updateSweepEntries();
    }


}
