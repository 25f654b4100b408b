/*
 * Creates a tab on the activity's tab parent, progress bar and URL bar, using the application
 * context, and loads its home page. The tab is appended to HistoryRecorder.tabs and made current.
 * HistoryRecorder is then notified and the tab display refreshed.
 */
package app.ui;

import android.view.View;

import com.bribera.browserhub.application.activity.MainActivity;
import app.browser.web.BrowserTab;
import app.tabs.HistoryRecorder;

/**
 * The {@link android.view.View.OnClickListener} for the new tab button
 */
public class NewTabClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public NewTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BrowserTab webView = new BrowserTab(activity.getApplicationContext(),
                activity.tabParent, activity.tabProgress, false, activity.urlBar);
        webView.loadHomePage();
        HistoryRecorder.tabs.add(webView);
        HistoryRecorder.setCurrent(webView);
        // Notifying after both add and setCurrent means listeners see the new tab already present
        // and current.
        HistoryRecorder.notifyChanged();
        activity.updateTabs();
    }
}
