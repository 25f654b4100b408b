package app.browser.web;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.bribera.browserhub.R;

/**
 * Asks whether to download a file the page offers; yes hands it to DownloadManager.
 */
public class DownloadHost implements DownloadListener {
    public final Context context;

    public DownloadHost(Context context) {
        this.context = context;
    }

    public static Context getContext(DownloadHost host) {
        return host.context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        new AlertDialog.Builder(context)
                .setTitle(R.string.download_title)
                .setMessage(fileName)
                .setPositiveButton(R.string.download, new DownloadClickListener(this, url, fileName))
                .setNegativeButton(R.string.cancel, new EmptyClickListener(this))
                .show();
    }
}
