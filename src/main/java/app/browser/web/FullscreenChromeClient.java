package app.browser.web;

import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.tabs.HistoryRecorder;
import b.b.a.n;

/**
 * Chrome client that swaps the tab's container for the page's fullscreen view and drives a shared
 * progress bar.
 */
public class FullscreenChromeClient extends WebChromeClient {
    public View customView;
    public BrowserTab tabView;
    public ProgressBar progressBar;
    public n activity;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * True only between onShowCustomView and onHideCustomView.
     */
    public boolean fullscreen;
    /** The page's file input, waiting for the picker's result in MainActivity.onActivityResult. */
    public ValueCallback<Uri[]> filePathCallback;

    @Override // android.webkit.WebChromeClient
    public void onShowCustomView(View view, int i, WebChromeClient.CustomViewCallback customViewCallback2) {
        this.customView = view;
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        int i2 = Build.VERSION.SDK_INT;
        // Assumes the tab's great-grandparent is a ViewGroup; the fullscreen view is added there
        // beside the hidden siblings.
        ViewGroup viewGroup = (ViewGroup) this.tabView.getParent().getParent().getParent();
        this.activity.getWindow().getDecorView().setSystemUiVisibility(1280);
        view.setFitsSystemWindows(true);
        viewGroup.setBackgroundColor(-16777216);
        // Hides every existing child before the custom view is added, so only it stays visible.
        for (int i3 = 0; i3 < viewGroup.getChildCount(); i3++) {
            viewGroup.getChildAt(i3).setVisibility(8);
        }
        // Kept so onHideCustomView can end fullscreen; hiding before any show call fails on a null
        // callback.
        this.customViewCallback = customViewCallback2;
        this.fullscreen = true;
        viewGroup.addView(view);
    }

    public FullscreenChromeClient(ProgressBar progressBar2, BrowserTab tabView2, n activity2) {
        this.tabView = tabView2;
        this.progressBar = progressBar2;
        this.activity = activity2;
        this.fullscreen = false;
    }

    @Override // android.webkit.WebChromeClient
    public void onHideCustomView() {
        this.customViewCallback.onCustomViewHidden();
        int i = Build.VERSION.SDK_INT;
        this.activity.getWindow().clearFlags(1024);
        int i1 = Build.VERSION.SDK_INT;
        this.activity.getWindow().setFlags(67108864, 67108864);
        ViewGroup viewGroup = (ViewGroup) this.tabView.getParent().getParent().getParent();
        viewGroup.setBackgroundColor(-1);
        // Makes every child visible, including any that were hidden before fullscreen began.
        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
            viewGroup.getChildAt(i2).setVisibility(0);
        }
        viewGroup.removeView(this.customView);
        this.fullscreen = false;
        // Left hidden; the next progress update below 100 shows it again.
        this.progressBar.setVisibility(8);
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int i) {
        // Background tabs never touch the shared bar.
        if (this.tabView.isCurrentTab()) {
            if (i < 100) {
                this.progressBar.setVisibility(0);
                // Takes the WebView's own progress rather than the reported value.
                this.progressBar.setProgress(webView.getProgress());
                return;
            }
            // At 100 the bar resets to zero and hides, so the next load starts empty.
            this.progressBar.setProgress(0);
            this.progressBar.setVisibility(8);
        }
    }

    @Override // android.webkit.WebChromeClient
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        HistoryRecorder.onTitleReceived();
    }

    @Override // android.webkit.WebChromeClient
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback2) {
        this.customView = view;
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        int i = Build.VERSION.SDK_INT;
        ViewGroup viewGroup = (ViewGroup) this.tabView.getParent().getParent().getParent();
        this.activity.getWindow().getDecorView().setSystemUiVisibility(1280);
        view.setFitsSystemWindows(true);
        viewGroup.setBackgroundColor(-16777216);
        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
            viewGroup.getChildAt(i2).setVisibility(8);
        }
        this.customViewCallback = customViewCallback2;
        this.fullscreen = true;
        viewGroup.addView(view);
    }

    @Override // android.webkit.WebChromeClient
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        int i = Build.VERSION.SDK_INT;
        this.filePathCallback = valueCallback;
        this.activity.startActivityForResult(fileChooserParams.createIntent(), 1);
        return true;
    }
}
