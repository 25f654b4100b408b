/*
 * Dialog button handler that cancels its dialog; the MainActivity given to the constructor is
 * neither stored nor used.
 */
package app.ui;

import android.content.DialogInterface;

import com.bribera.browserhub.application.activity.MainActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
