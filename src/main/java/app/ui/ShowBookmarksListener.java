/*
 * Snackbar action created by AddBookmarkListener that opens the bookmark list through its owner's
 * activity.showBookmarks().
 */
package app.ui;

import android.view.View;

/**
 * The {@link android.view.View.OnClickListener} to show bookmarks
 */
public class ShowBookmarksListener implements View.OnClickListener {

    public final AddBookmarkListener owner;

    public ShowBookmarksListener(AddBookmarkListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.showBookmarks();
    }
}
