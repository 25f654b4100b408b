/*
 * Dialog button listener with an empty onClick, for buttons that need no action beyond what the
 * dialog itself does.
 */
package app.browser.web;

import android.content.DialogInterface;

public class EmptyClickListener implements DialogInterface.OnClickListener {
    public EmptyClickListener(DownloadHost downloadHost) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
