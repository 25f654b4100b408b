package app.util;

import android.content.DialogInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Export: writes the bookmarks file into the current folder.
 */
public class TabListSelectListener implements DialogInterface.OnClickListener {

    public final TabListDialog listDialog;

    public TabListSelectListener(TabListDialog listDialog) {
        this.listDialog = listDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File bookmarks = new File(listDialog.listView.getContext().getFilesDir(), "bookmarks.oi");
        try (InputStream input = new FileInputStream(bookmarks);
             OutputStream output = new FileOutputStream(new File(listDialog.directory, "bookmarks.oi"))) {
            input.transferTo(output);
        } catch (Exception ignored) {
            // No bookmarks yet, or the folder can't be written
        }
    }
}
