/*
 * Negative-button handler for the delete-bookmark dialog that does nothing; its constructor
 * argument is discarded.
 */
package app.ui;

import android.content.DialogInterface;

public class IgnoreNegativeListener implements DialogInterface.OnClickListener {

    public IgnoreNegativeListener(BookmarkLongClickListener ignored) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
