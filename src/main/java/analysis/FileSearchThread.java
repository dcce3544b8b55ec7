package analysis;

import java.io.File;
import java.util.LinkedList;

import app.library.FileUtil;
import app.ui.MessageBox;

/**
 * Searches off the event thread. Results are written back only if this thread is still the
 * dialog's current search.
 */
final class FileSearchThread extends Thread {
    /** parent dialog */
    private FileSearchDialog dialog;

    /** directory to look for matching files. may be a file. */
    private File searchDir;

    FileSearchThread(FileSearchDialog dialog, File searchDir) {
        super();
        this.dialog = dialog;
        this.searchDir = searchDir;
    }

    public final void run() {
        // A null or missing directory falls back to the user home directory; a file is replaced by
        // its parent directory.
        if (searchDir == null || !searchDir.exists()) {
            searchDir = new File(System.getProperty("user.home"));
        }
        if (searchDir.isFile()) {
            searchDir = searchDir.getParentFile();
        }

        // The same depth of 3 is used here and for the scoring searches below.
        LinkedList<File> resultList = FileUtil.listFiles((byte) 3, searchDir, null, dialog.fileFilter);

        if (resultList == null || resultList.size() == 0) {
            MessageBox.show("no matching file found");
            // A superseded search still shows its message but leaves the field untouched.
            if (this == dialog.searchThread) {
                dialog.textField.setText(searchDir.getAbsolutePath());
                dialog.validatePath();
            }
            return;
        } else if (resultList.size() == 1) {
            // found exactly one matching file, no plausability checks required
            if (this == dialog.searchThread) {
                dialog.textField.setText(resultList.getFirst().getAbsolutePath());
                dialog.validatePath();
            }
            return;
        } else {
            // found more than one matching file, count the search filter matches of each one and take the best one

            int bestScore = 0;
            int bestIndex = -1;
            int currentIndex = -1;
            for (File currentDir : resultList) {
                currentIndex++;
                int score = FileUtil.listFiles((byte) 3, currentDir, null, dialog.searchFilter).size();
                if (score > bestScore) {
                    bestIndex = currentIndex;
                    bestScore = score;
                }
            }
            // bestIndex stays -1 only when every candidate scored 0.
            File bestMatch = (bestIndex >= 0) ? resultList.get(bestIndex) : null;
            if (bestMatch != null) {
                if (this == dialog.searchThread) {
                    dialog.textField.setText(bestMatch.getAbsolutePath());
                    dialog.validatePath();
                }
                return;
            } else {
                // if this occurs, none of the matching files is a reasonable choice so take the first one
                StringBuilder message = new StringBuilder("multiple matching files found:");
                for (File match : resultList) {
                    message.append("\n");
                    message.append(match.getAbsolutePath());
                }
                MessageBox.show(message.toString(), "using the first one by default");
                if (this == dialog.searchThread) {
                    dialog.textField.setText(resultList.getFirst().getAbsolutePath());
                    dialog.validatePath();
                }
                return;
            }
        }
    }
}
