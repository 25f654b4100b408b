package app.ui;

import android.content.DialogInterface;

/**
 * Dialog button handler that cancels its dialog; the CustomHomePageListener passed in is not kept.
 */
public class CancelListener implements DialogInterface.OnClickListener {

    public CancelListener(CustomHomePageListener owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
