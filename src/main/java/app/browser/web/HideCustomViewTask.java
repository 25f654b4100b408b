/*
 * Runnable that leaves fullscreen by calling onHideCustomView on the tab's chrome client, and
 * skips the call when the tab has no chrome client.
 */
package app.browser.web;

public class HideCustomViewTask implements Runnable {
    public final BrowserTab.BrowserTabCallback callback;

    public HideCustomViewTask(BrowserTab.BrowserTabCallback browserTabCallback) {
        this.callback = browserTabCallback;
    }

    @Override
    public void run() {
        if (BrowserTab.getChromeClient(this.callback.browserTab) != null) {
            BrowserTab.getChromeClient(this.callback.browserTab).onHideCustomView();
        }
    }
}
