package analysis;

import app.library.DocumentChangeAdapter;

final class PathChangeListener extends DocumentChangeAdapter {
    private FileSearchDialog dialog = null;

    PathChangeListener(FileSearchDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Any insert, removal or change of the path text triggers validation.
     */
    public final void onChange() {
        dialog.validatePath();
    }
}
