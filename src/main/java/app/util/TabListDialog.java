package app.util;

import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The folder chooser for exporting and importing bookmarks.oi, starting at external storage.
 */
public class TabListDialog {
    /** Names in the current folder, as the last load found them. */
    public static List<String> entries;

    public final List<String> items = new ArrayList<>();
    public File directory = Environment.getExternalStorageDirectory();
    public boolean withFiles;
    public ArrayAdapter<String> adapter;
    public ListView listView;
    public b.b.a.m.a_2 builder;
    public b.b.a.m dialog;

    /** Folders of the current directory. */
    public void loadExportEntries() {
        withFiles = false;
        load();
    }

    /** Folders and files of the current directory. */
    public void loadImportEntries() {
        withFiles = true;
        load();
    }

    /** Enters the folder at the position, reloads the entries and shows them. */
    public void enter(int position) {
        directory = new File(directory, items.get(position));
        load();
        items.clear();
        items.addAll(entries);
        adapter.notifyDataSetChanged();
    }

    public void load() {
        entries = new ArrayList<>();
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (withFiles || file.isDirectory()) {
                    entries.add(file.getName());
                }
            }
        }
    }
}
