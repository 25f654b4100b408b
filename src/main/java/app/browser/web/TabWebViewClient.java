package app.browser.web;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.bribera.browserhub.R;

/**
 * The tab's page client: the URL bar follows the current tab's page, and a form resubmission asks
 * first.
 */
public class TabWebViewClient extends WebViewClient {
    public final Context context;
    public final BrowserTab tab;
    public final EditText urlBar;

    public TabWebViewClient(Context context, BrowserTab tab, EditText urlBar) {
        this.context = context;
        this.tab = tab;
        this.urlBar = urlBar;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (tab.isCurrentTab()) {
            urlBar.setText(url);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.resubmit_title)
                .setMessage(R.string.resubmit_content)
                .setPositiveButton(R.string.resend, new PositiveMessageClickListener(this, resend))
                .setNegativeButton(R.string.dont_resend, new NegativeMessageClickListener(this, dontResend))
                .show();
    }
}
