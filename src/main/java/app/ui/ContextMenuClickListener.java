package app.ui;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.bribera.browserhub.application.activity.MainActivity;

/**
 * {@link android.view.MenuItem.OnMenuItemClickListener} for long press context menu in the
 * {@link MainActivity}.
 */
@SuppressWarnings("WeakerAccess")
public class ContextMenuClickListener implements MenuItem.OnMenuItemClickListener {

    public final MainActivity activity;
    public final WebView.HitTestResult hitResult;

    public ContextMenuClickListener(MainActivity activity, WebView.HitTestResult hitResult) {
        this.activity = activity;
        this.hitResult = hitResult;
    }

    /**
     * Item ids: 1 downloads the hit target if it is a web address, 2 opens it in the current
     * WebView, and 3 copies it to the clipboard. Any other id does nothing, but the click is still
     * consumed.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // getExtra holds the URL of the long-pressed link or image, and may be null for other hit
        // types.
        final String input = hitResult.getExtra();
        switch (item.getItemId()) {
            case 1:
                // DownloadManager takes only http and https addresses
                if (!URLUtil.isNetworkUrl(input)) {
                    break;
                }
                // With an empty disposition and MIME type, guessFileName derives the name from the
                // URL alone.
                String contentDisposition = "";
                String mimetype = "";

                String filename = URLUtil.guessFileName(input, contentDisposition, mimetype);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(input));
                // allowScanningByMediaScanner is deprecated, hence the suppression on the method.
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);
                break;
            case 2:
                activity.webView.loadUrl(input);
                break;
            case 3:
                ClipboardManager clipboard =
                        (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clip = ClipData.newPlainText("", input);
                clipboard.setPrimaryClip(clip);
                break;
        }
        return true;
    }
}
