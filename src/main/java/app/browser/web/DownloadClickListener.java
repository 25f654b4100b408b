/*
 * Starts a file download when a dialog button is pressed. The listener keeps the URL, target file
 * name and host, and onClick hands a request to the system DownloadManager, which it gets through
 * the host's context.
 */
package app.browser.web;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

public class DownloadClickListener implements DialogInterface.OnClickListener {
    public final String url;
    public final String fileName;
    public final DownloadHost host;

    public DownloadClickListener(DownloadHost downloadHost, String url, String filename) {
        host = downloadHost;
        this.url = url;
        fileName = filename;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        // The Request constructor throws IllegalArgumentException for URIs that are not http or
        // https, so those are not handed to it.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file goes into the shared public Downloads folder under fileName.
        // VISIBLE_NOTIFY_COMPLETED keeps a notification shown during the download and after it
        // finishes.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) DownloadHost.getContext(host).getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
