package app.util;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * Import: a tap on a folder enters it; a tap on a file merges its bookmarks into bookmarks.oi.
 */
public class TabItemClickListener implements AdapterView.OnItemClickListener {

    public final TabListDialog listDialog;

    public TabItemClickListener(TabListDialog listDialog) {
        this.listDialog = listDialog;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File chosen = new File(listDialog.directory, listDialog.items.get(position));
        if (chosen.isDirectory()) {
            listDialog.enter(position);
            return;
        }
        File bookmarks = new File(parent.getContext().getFilesDir(), "bookmarks.oi");
        HashMap<String, String> map = new HashMap<>();
        try {
            for (File file : new File[]{bookmarks, chosen}) {
                if (file.exists()) {
                    try (ObjectInputStream input = new ObjectInputStream(new FileInputStream(file))) {
                        map.putAll((HashMap<String, String>) input.readObject());
                    }
                }
            }
            try (ObjectOutputStream output = new ObjectOutputStream(new FileOutputStream(bookmarks))) {
                output.writeObject(map);
            }
        } catch (Exception ignored) {
            // Not a bookmarks file
        }
        listDialog.dialog.dismiss();
    }
}
