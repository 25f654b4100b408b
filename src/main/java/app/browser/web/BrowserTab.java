package app.browser.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import app.tabs.HistoryRecorder;
import b.b.a.n;

/**
 * One tab: a WebView with its page client, fullscreen chrome client and download listener.
 */
public class BrowserTab extends WebView {
    public static final String DEFAULT_HOME_PAGE = "https://www.google.com/";
    public static final String SEARCH_URL = "https://www.google.com/search?q=";

    public final FullscreenChromeClient chromeClient;
    public final BrowserTabCallback callback;

    /** The activity is the tab parent's context. The flag that callers pass is not used. */
    @SuppressLint("SetJavaScriptEnabled")
    public BrowserTab(Context context, ViewGroup tabParent, ProgressBar progressBar, boolean flag,
                      EditText urlBar) {
        super(context);
        Activity activity = (Activity) tabParent.getContext();
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new TabWebViewClient(activity, this, urlBar));
        chromeClient = new FullscreenChromeClient(progressBar, this, (n) activity);
        setWebChromeClient(chromeClient);
        setDownloadListener(new DownloadHost(activity));
        callback = new BrowserTabCallback(this);
        setOnKeyListener(callback);
    }

    public static FullscreenChromeClient getChromeClient(BrowserTab tab) {
        return tab.chromeClient;
    }

    public boolean isCurrentTab() {
        return HistoryRecorder.current() == this;
    }

    /**
     * Loads the home page setting: "default" (or none) is the default page, and so is "custom",
     * which stays stored when the custom address is cancelled; else the URL.
     */
    public void loadHomePage() {
        String homePage = PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString("home_page", "default");
        loadUrl(homePage.equals("default") || homePage.equals("custom") ? DEFAULT_HOME_PAGE : homePage);
    }

    public void search(String query) {
        loadUrl(SEARCH_URL + Uri.encode(query));
    }

    /** The tab's back key: leaves fullscreen first, then goes back in the tab. */
    public static class BrowserTabCallback implements View.OnKeyListener {
        public final BrowserTab browserTab;

        public BrowserTabCallback(BrowserTab browserTab) {
            this.browserTab = browserTab;
        }

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            if (browserTab.chromeClient.fullscreen) {
                browserTab.post(new HideCustomViewTask(this));
                return true;
            }
            if (browserTab.canGoBack()) {
                browserTab.goBack();
                return true;
            }
            return false;
        }
    }
}
