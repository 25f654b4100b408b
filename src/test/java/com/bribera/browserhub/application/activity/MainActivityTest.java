/*
 * Tests MainActivity under Robolectric through its views, menus, WebView callbacks and dialogs,
 * plus the splash hand-off to it. Each test gets a freshly set-up activity after the static
 * HistoryRecorder tab list is emptied. Page loads are checked through the shadow WebView's last
 * loaded address. Flows that ask first find the newest dialog, click its button and idle the main
 * looper, so that the handlers' posted work is done before the asserts.
 */
package com.bribera.browserhub.application.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewFactory;
import android.webkit.WebViewFactoryProvider;
import android.widget.ListView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.bribera.browserhub.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.browser.web.BrowserTab;
import app.history.HistoryDatabase;
import app.tabs.HistoryRecorder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void setUp() {
        // HistoryRecorder.tabs is static and outlives each activity, so it is cleared before
        // setup; otherwise tab counts would carry over between tests.
        HistoryRecorder.tabs.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    String lastUrl() {
        // Robolectric's WebView loads nothing; its shadow only records the last address passed in.
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    static AlertDialog dialog() {
        // The newest dialog in the process, so it is read right after the action that shows it.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idled so that work posted by the button's listener runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashOpensTheBrowser() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time pass the splash's 1500 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void urlBarLoadsAnAddressOrASearch() {
        // A fresh activity starts on the default home page.
        assertEquals(BrowserTab.DEFAULT_HOME_PAGE, lastUrl());
        String[][] cases = {{"https://a.org/x", "https://a.org/x"}, {"www.a", "http://www.a"},
                {"a.org", "http://a.org"}, {"cats and dogs", BrowserTab.SEARCH_URL + "cats%20and%20dogs"}};
        for (String[] c : cases) {
            activity.urlBar.setText(c[0]);
            activity.urlBar.onEditorAction(EditorInfo.IME_ACTION_GO);
            assertEquals(c[1], lastUrl());
        }
    }

    @Test
    public void tabsOpenOnTheHomePageAreListedAndCloseButTheLast() {
        BrowserTab first = activity.webView;
        // commit, not apply, so the value is saved before the new-tab click reads it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("home_page", "https://home.org/").commit();
        activity.findViewById(R.id.new_tab).performClick();
        assertNotSame(first, activity.webView);
        assertEquals("https://home.org/", lastUrl());
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("home_page", "custom").commit();
        activity.webView.loadHomePage();
        assertEquals(BrowserTab.DEFAULT_HOME_PAGE, lastUrl());
        ListView tabList = activity.findViewById(R.id.tab_list);
        assertEquals(2, tabList.getAdapter().getCount());
        // Position 0 is the first tab; no row view is passed.
        tabList.performItemClick(null, 0, 0);
        assertSame(first, activity.webView);
        // The selected tab is also the view placed in tabParent.
        assertSame(first, activity.tabParent.getChildAt(0));
        activity.findViewById(R.id.close_tab).performClick();
        // Two closes on two tabs still leave one: closing the last tab puts a new tab in its
        // place.
        activity.findViewById(R.id.close_tab).performClick();
        assertEquals(1, HistoryRecorder.tabs.size());
        assertNotSame(first, activity.webView);
    }

    @Test
    public void bookmarkIsAddedListedOpenedAndDeleted() throws Exception {
        activity.webView.loadUrl("https://a.org/b");
        shadowOf(activity).clickMenuItem(R.id.action_add_bookmark);
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        shadowOf(activity).clickMenuItem(R.id.action_bookmarks);
        assertEquals(List.of("https://a.org/b"), activity.itemUrls);
        activity.webView.loadUrl("about:blank");
        ListView list = activity.findViewById(R.id.right_navigation);
        list.performItemClick(null, 0, 0);
        assertEquals("https://a.org/b", lastUrl());
        // A long press on the first entry asks before deleting; confirming it empties the list.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.itemUrls.isEmpty());
        // A file that can't be read is left as it is
        shadowOf(activity).clickMenuItem(R.id.action_add_bookmark);
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        shadowOf(activity).clickMenuItem(R.id.action_bookmarks);
        // The bookmarks file is overwritten after the list is shown, so the delete runs against
        // contents it can't read.
        Path file = new File(activity.getFilesDir(), "bookmarks.oi").toPath();
        Files.write(file, new byte[]{1});
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(file));
    }

    @Test
    public void visitedPagesAreListedAndOpenAgain() {
        activity.webView.loadUrl("https://a.org/h");
        // The page gets a title through the chrome client before the history list is opened.
        activity.webView.chromeClient.onReceivedTitle(activity.webView, "H");
        shadowOf(activity).clickMenuItem(R.id.action_history);
        assertEquals("https://a.org/h", activity.itemUrls.get(0));
        activity.webView.loadUrl("about:blank");
        ((ListView) activity.findViewById(R.id.right_navigation)).performItemClick(null, 0, 0);
        assertEquals("https://a.org/h", lastUrl());
        // An upgrade makes the table anew
        HistoryDatabase history = new HistoryDatabase(activity);
        // The database is upgraded in place from version 1 to 2, after which the history list is
        // empty.
        history.onUpgrade(history.getDatabase(), 1, 2);
        shadowOf(activity).clickMenuItem(R.id.action_history);
        assertTrue(activity.itemUrls.isEmpty());
    }

    @Test
    public void longPressOffersDownloadOpenAndCopy() {
        String link = "https://a.org/f.zip";
        shadowOf(activity.webView).setHitTestResult(
                ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link));
        // A detached menu builder takes the place of the long-press menu. Items 1, 2 and 3
        // download, open and copy the link, as the asserts below show.
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        activity.onCreateContextMenu(menu, activity.webView, null);
        assertEquals(3, menu.size());
        menu.performIdentifierAction(1, 0);
        // A link download goes straight to DownloadManager; no confirmation dialog is involved.
        assertEquals(1, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        menu.performIdentifierAction(2, 0);
        assertEquals(link, lastUrl());
        menu.performIdentifierAction(3, 0);
        assertEquals(link, ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        // An image given inline has no address to download
        shadowOf(activity.webView).setHitTestResult(ShadowWebView.createHitTestResult(
                WebView.HitTestResult.IMAGE_TYPE, "data:image/png;base64,AA=="));
        menu = new ContextMenuBuilder(activity);
        activity.onCreateContextMenu(menu, activity.webView, null);
        menu.performIdentifierAction(1, 0);
        // Still 1: the data: image added no download request.
        assertEquals(1, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void downloadAsksFirst() {
        // A download from the page only shows a dialog; no request exists until its positive
        // button is clicked.
        shadowOf(activity.webView).getDownloadListener()
                .onDownloadStart("https://a.org/f.zip", "", "", "application/zip", 1);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(manager).getRequestCount());
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        shadowOf(activity.webView).getDownloadListener()
                .onDownloadStart("blob:https://a.org/1", "", "", "text/plain", 1);
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        // Still 1: a blob: address makes no request, even when confirmed.
        assertEquals(1, shadowOf(manager).getRequestCount());
    }

    /**
     * The proxy installed as the WebView provider answers a call without arguments with itself,
     * and a call whose first argument is -1 with the result intent's data in a one-element array;
     * every other call gets null.
     */
    @Test
    public void fileChooserHandsThePickedFile() {
        // Robolectric has no WebView provider to parse the result
        setStaticField(WebViewFactory.class, "sProviderInstance", Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{WebViewFactoryProvider.class, WebViewFactoryProvider.Statics.class},
                (p, m, a) -> a == null ? p
                        : a[0].equals(-1) ? new Uri[]{((Intent) a[1]).getData()} : null));
        // Minimal chooser parameters: mode 0, no accept types or title, and an empty intent from
        // createIntent.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return 0; } public boolean isCaptureEnabled() { return false; }
            public String[] getAcceptTypes() { return null; } public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; } public Intent createIntent() { return new Intent(); }
        };
        List<Uri[]> got = new ArrayList<>();
        Uri picked = Uri.parse("content://media/1");
        // -1 is RESULT_OK and 0 is RESULT_CANCELED, so the first pass should hand over picked and
        // the second null.
        for (int result : new int[]{-1, 0}) {
            // got::add is the callback, so each pass adds exactly one result to got.
            activity.webView.chromeClient.onShowFileChooser(activity.webView, got::add, params);
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                    result, new Intent().setData(picked));
        }
        // Reset right away, so the proxy provider doesn't outlive this test.
        setStaticField(WebViewFactory.class, "sProviderInstance", null);
        assertEquals(picked, got.get(0)[0]);
        assertNull(got.get(1));
    }

    @Test
    public void fullscreenShowsAndBackHidesIt() {
        View video = new View(activity);
        // The callback is empty; the test checks only the views.
        activity.webView.chromeClient.onShowCustomView(video, () -> { });
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        // Back also takes the video view out of its parent.
        assertNull(video.getParent());
    }

    @Test
    public void formResubmissionAsks() {
        List<Integer> sent = new ArrayList<>();
        // Records each message's what. By the order of onFormResubmission's parameters, 0 is the
        // don't-resend message and 1 the resend message.
        Handler handler = new Handler(Looper.getMainLooper(), m -> sent.add(m.what));
        shadowOf(activity.webView).getWebViewClient().onFormResubmission(activity.webView,
                Message.obtain(handler, 0), Message.obtain(handler, 1));
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        // Confirming sends only the resend message.
        assertEquals(List.of(1), sent);
    }

    @Test
    public void progressBarFollowsTheLoad() {
        activity.webView.chromeClient.onProgressChanged(activity.webView, 40);
        // A partial load makes the bar visible.
        assertEquals(View.VISIBLE, activity.tabProgress.getVisibility());
        activity.tabProgress.setProgress(60);
        // One second of looper time lets the 200 ms rise to 60 finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(60, activity.tabProgress.getProgress());
        activity.tabProgress.setProgress(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Reaching the maximum fades the bar out to alpha 0 within that second.
        assertEquals(0f, activity.tabProgress.getAlpha(), 0.01);
        activity.webView.chromeClient.onProgressChanged(activity.webView, 100);
        // A page reported fully loaded hides the bar altogether.
        assertEquals(View.GONE, activity.tabProgress.getVisibility());
    }

    @Test
    public void menuDialogButtons() {
        shadowOf(activity).clickMenuItem(R.id.action_menu);
        AlertDialog menu = dialog();
        menu.findViewById(R.id.button_share).performClick();
        // Share starts a send intent; privacy starts a view intent.
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
        menu.findViewById(R.id.button_privacy).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // Cancel dismisses the dialog without finishing the activity. Its exit button still works
        // afterwards and finishes the activity.
        menu.findViewById(R.id.button_cancel).performClick();
        assertFalse(menu.isShowing());
        menu.findViewById(R.id.button_exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
