/*
 * Closes the current tab while more than one is open, so at least one tab always remains. It edits
 * the shared HistoryRecorder tab list and makes a remaining tab current. It then destroys the
 * closed tab's view, notifies HistoryRecorder and refreshes the activity's tab display.
 */
package app.ui;

import android.view.View;

import com.bribera.browserhub.application.activity.MainActivity;
import app.browser.web.BrowserTab;
import app.tabs.HistoryRecorder;

/**
 * The click listener for the close tab button
 */
public class CloseTabClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public CloseTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With a single tab the click does nothing, so the list never empties.
        if (HistoryRecorder.tabs.size() > 1) {
            BrowserTab original = HistoryRecorder.current();
            // The first tab becomes current; this stands unless the first tab is the one being
            // closed.
            HistoryRecorder.setCurrent(HistoryRecorder.tabs.get(0));
            int index = HistoryRecorder.tabs.indexOf(original);
            if (index != 0) {
                HistoryRecorder.tabs.remove(original);
            } else {
                // For example, closing A in [A,B,C]: set gives [B,B,C], removing index 1 gives
                // [B,C], and the remove of A finds nothing. B ends up first and current.
                BrowserTab next = HistoryRecorder.tabs.get(index + 1);
                HistoryRecorder.tabs.set(0, next);
                HistoryRecorder.tabs.remove(index + 1);
                HistoryRecorder.tabs.remove(original);
                HistoryRecorder.setCurrent(next);
            }
            original.destroy();
            HistoryRecorder.notifyChanged();
            activity.updateTabs();
        }
    }
}
