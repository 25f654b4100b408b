/*
 * Dialog click handler that saves the current tab's URL as a bookmark under the title typed into
 * the input field. If bookmarks.oi exists in the app's files directory, it reads the serialized
 * title-to-URL map from it. It then adds the new entry, writes the whole map back and shows a
 * snackbar whose action opens the bookmark list through ShowBookmarksListener. Any exception,
 * including a failed read or cast, ends the click silently with no snackbar.
 */
package app.ui;

import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.EditText;

import com.bribera.browserhub.R;
import com.bribera.browserhub.application.activity.MainActivity;
import com.google.android.material.snackbar.Snackbar;
import app.tabs.HistoryRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class AddBookmarkListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final EditText input;

    public AddBookmarkListener(MainActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // Starts empty, so a missing file yields a map holding only the new bookmark.
        HashMap<String, String> map = new HashMap<>();
        WebView tab = HistoryRecorder.current();
        try {
            String title = input.getText().toString();
            File bookmarks = new File(activity.getApplicationContext().getFilesDir(),
                    "bookmarks.oi");

            if (bookmarks.exists()) {
                // Read from existing file
                Object read;
                try (FileInputStream file = new FileInputStream(bookmarks);
                     ObjectInputStream input = new ObjectInputStream(file)) {
                    read = input.readObject();
                }
                // Copying into the local map keeps the write step below the same whether or not a
                // file existed.
                map.putAll((HashMap<String, String>) read);
            }

            // Write (new) map to file
            map.put(title, tab.getUrl());
            // The file is truncated and rewritten with the full map. Titles are keys, so saving
            // under an existing title replaces its old URL.
            try (FileOutputStream file = new FileOutputStream(bookmarks);
                 ObjectOutputStream output = new ObjectOutputStream(file)) {
                output.writeObject(map);
                output.flush();
            }

            // Show the bookmark has been added, and offer the option to show the list
            Snackbar snackbar = Snackbar.make(activity.rootLayout, activity.getResources().getString
                    (R.string.action_added), Snackbar.LENGTH_LONG);
            snackbar.setAction(activity.getResources().getString(R.string.action_see),
                    new ShowBookmarksListener(this));
            snackbar.f();
        } catch (Exception ignored) {
            // Do nothing
        }
    }
}
