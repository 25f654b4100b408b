/*
 * Chrome client for a browser tab that swaps page content for a fullscreen custom view, drives a
 * progress bar and hands file-chooser requests to the activity. Showing the custom view hides
 * every child of the container three levels above the tab, adds the custom view there and stores
 * its callback. Hiding it reverses these steps, so it relies on a prior show having set customView
 * and customViewCallback. The fullscreen flag records which of the two states is current.
 */
package app.browser.web;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.tabs.HistoryRecorder;
import b.b.a.n;

public class FullscreenChromeClient extends WebChromeClient {
    public View customView;
    public BrowserTab tabView;
    public ProgressBar progressBar;
    public n activity;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public boolean fullscreen;
    /** The page's file input, waiting for the picker's result in MainActivity.onActivityResult. */
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
        this.customView = view;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The tab's great-grandparent is the container whose children get hidden and which
        // receives the custom view, so the tab must sit at least three levels deep.
        ViewGroup viewGroup = (ViewGroup) this.tabView.getParent().getParent().getParent();
        this.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        view.setFitsSystemWindows(true);
        viewGroup.setBackgroundColor(Color.BLACK);
        // Children are hidden before the custom view is added, so this loop never hides the custom
        // view itself.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setVisibility(View.GONE);
        }
        this.customViewCallback = callback;
        this.fullscreen = true;
        viewGroup.addView(view);
    }

    public FullscreenChromeClient(ProgressBar progressBar, BrowserTab tabView, n activity) {
        this.tabView = tabView;
        this.progressBar = progressBar;
        this.activity = activity;
        this.fullscreen = false;
    }

    @Override
    public void onHideCustomView() {
        this.customViewCallback.onCustomViewHidden();
        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup viewGroup = (ViewGroup) this.tabView.getParent().getParent().getParent();
        viewGroup.setBackgroundColor(Color.WHITE);
        // The custom view is still a child at this point, so it too is made visible until
        // removeView on the next line drops it.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setVisibility(View.VISIBLE);
        }
        viewGroup.removeView(this.customView);
        this.fullscreen = false;
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        // Only the current tab drives the shared progress bar. Below 100 the bar shows
        // webView.getProgress(); at 100 it is reset to 0 and hidden. For example, 40 shows 40% and
        // 100 clears the bar.
        if (this.tabView.isCurrentTab()) {
            if (progress < 100) {
                this.progressBar.setVisibility(View.VISIBLE);
                this.progressBar.setProgress(webView.getProgress());
                return;
            }
            this.progressBar.setProgress(0);
            this.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // HistoryRecorder is told that a title arrived; neither the view nor the title is passed
        // to it.
        HistoryRecorder.onTitleReceived();
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        this.customView = view;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewGroup viewGroup = (ViewGroup) this.tabView.getParent().getParent().getParent();
        this.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        view.setFitsSystemWindows(true);
        viewGroup.setBackgroundColor(Color.BLACK);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setVisibility(View.GONE);
        }
        this.customViewCallback = callback;
        this.fullscreen = true;
        viewGroup.addView(view);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        this.filePathCallback = filePathCallback;
        // Request code 1 marks this picker's result. Returning true tells WebView that the app now
        // owns filePathCallback and must invoke it.
        this.activity.startActivityForResult(fileChooserParams.createIntent(), 1);
        return true;
    }
}
