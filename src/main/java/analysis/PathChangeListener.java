/*
 * Re-runs the dialog's path check when its text field's document changes, so colour, tooltip and
 * the auto-search button stay current.
 */
package analysis;

import app.library.SimpleAction;

final class PathChangeListener extends SimpleAction {
    private FileSearchDialog dialog = null;

    PathChangeListener(FileSearchDialog dialog) {
        this.dialog = dialog;
    }

    public final void perform() {
        dialog.validatePath();
    }
}
