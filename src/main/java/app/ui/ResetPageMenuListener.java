/*
 * Menu handler that loads the home page in the current HistoryRecorder tab; the activity argument
 * is unused.
 */
package app.ui;

import android.view.MenuItem;

import com.bribera.browserhub.application.activity.MainActivity;
import app.tabs.HistoryRecorder;

public class ResetPageMenuListener implements MenuItem.OnMenuItemClickListener {

    public ResetPageMenuListener(MainActivity activity) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        HistoryRecorder.current().loadHomePage();
        // Returning false leaves the click unconsumed, so normal menu item handling still runs.
        return false;
    }
}
