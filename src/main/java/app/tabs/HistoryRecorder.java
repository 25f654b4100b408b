package app.tabs;

import android.content.ContentValues;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import app.browser.web.BrowserTab;
import app.history.HistoryDatabase;
import app.history.HistoryDatabase.HistoryColumns;

/**
 * The open tabs, the current one, and the history of pages visited.
 */
public class HistoryRecorder {
    public static final List<BrowserTab> tabs = new ArrayList<>();
    public static BrowserTab current;
    /** The tab list shown in the drawer, one title per tab. */
    public static ArrayAdapter<String> tabList;

    public static BrowserTab current() {
        return current;
    }

    public static void setCurrent(BrowserTab tab) {
        current = tab;
    }

    /** Refreshes the tab list from the tabs. */
    public static void notifyChanged() {
        if (tabList != null) {
            tabList.clear();
            for (BrowserTab tab : tabs) {
                String title = tab.getTitle();
                tabList.add(title != null && !title.isEmpty() ? title : String.valueOf(tab.getUrl()));
            }
        }
    }

    /** Stores the current tab's page in the history. */
    public static void onTitleReceived() {
        BrowserTab tab = current;
        if (tab == null || tab.getUrl() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(HistoryColumns.COLUMN_TITLE, tab.getTitle());
        values.put(HistoryColumns.COLUMN_URL, tab.getUrl());
        values.put(HistoryColumns.COLUMN_TIME, System.currentTimeMillis());
        HistoryDatabase database = new HistoryDatabase(tab.getContext());
        database.getDatabase().insert(HistoryColumns.TABLE_NAME, null, values);
        database.close();
        notifyChanged();
    }
}
