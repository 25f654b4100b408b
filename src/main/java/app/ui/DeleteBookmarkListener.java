package app.ui;

import android.content.DialogInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * The listener for the positive button to delete a bookmark in the long press dialog
 */
public class DeleteBookmarkListener implements DialogInterface.OnClickListener {

    public final BookmarkLongClickListener owner;
    public final int position;

    public DeleteBookmarkListener(BookmarkLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * Deletes by title. The map in bookmarks.oi is keyed by title, so position is resolved through
     * activity.itemTitles, which must still match the list shown.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        File bookFile = new File(owner.activity.activityContext.getFilesDir(), "bookmarks.oi");
        HashMap<String, String> map = null;

        try {
            if (bookFile.exists()) {
                Object read;
                try (FileInputStream file = new FileInputStream(bookFile);
                     ObjectInputStream input = new ObjectInputStream(file)) {
                    read = input.readObject();
                }
                map = (HashMap<String, String>) read;
                // Only remove the entry once the stored bookmarks were read
                try {
                    // Titles and URLs are cleared, so the adapter shows nothing until
                    // showBookmarks runs at the end.
                    map.remove(
                            owner.activity.itemTitles.get(this.position));
                    owner.activity.itemTitles.clear();
                    owner.activity.itemUrls.clear();
                    owner.adapter.notifyDataSetChanged();
                } catch (Exception ignored) {
                    // Do nothing
                }
            }
        } catch (Exception ignored) {
            // Do nothing
        }
        // Rewrites the whole map once it was read, even when no entry was removed; a file that
        // could not be read is left as it is.
        try {
            if (map != null) {
                try (FileOutputStream file = new FileOutputStream(bookFile);
                     ObjectOutputStream output = new ObjectOutputStream(file)) {
                    output.writeObject(map);
                    output.flush();
                }
            }
        } catch (Exception ignored) {
            // Do nothing
        }
        owner.activity.showBookmarks();
    }
}
