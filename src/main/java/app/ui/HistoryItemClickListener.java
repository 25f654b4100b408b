package app.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.bribera.browserhub.application.activity.MainActivity;
import app.tabs.HistoryRecorder;

/**
 * The click listener that loads the URL of the clicked list item in the current tab
 */
public class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;

    public HistoryItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * position indexes activity.itemUrls, so that list must match the order shown. Any failure,
     * such as no current tab or a stale index, is swallowed.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            final WebView item = HistoryRecorder.current();
            item.loadUrl(activity.itemUrls.get(position));
            activity.onItemOpened();
        } catch (Exception ignored) {
        }
    }
}
