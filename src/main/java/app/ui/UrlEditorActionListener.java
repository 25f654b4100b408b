package app.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bribera.browserhub.application.activity.MainActivity;

/**
 * The {@link TextView.OnEditorActionListener} used for the URL bar (plus input manager).
 */
public class UrlEditorActionListener implements TextView.OnEditorActionListener {

    public final MainActivity activity;

    public UrlEditorActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The cursor is shown first and hidden again at the end of both paths.
        activity.urlBar.setCursorVisible(true);
        if (actionId == EditorInfo.IME_ACTION_GO) {
            String url = activity.urlBar.getText().toString();
            if (url.contains("http://") || url.contains("https://")) {
                activity.webView.loadUrl(url);
            } else {
                if (url.contains("www")) {
                    activity.webView.loadUrl("http://" + url);
                } else if (!url.contains(".")) {
                    // No dot in the input, so treat it as a search query
                    activity.webView.search(url);
                } else {
                    activity.webView.loadUrl("http://" + url);
                }
            }
            // getCurrentFocus is null when no view in the window has focus; the keyboard is then
            // left alone.
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            activity.urlBar.setCursorVisible(false);
            return true;
        } else {
            // Hide soft input
            activity.urlBar.setCursorVisible(false);
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            return true;
        }
    }
}
