/*
 * One listener class serves every menu button, branching on the id given at construction rather
 * than on the clicked view. Cancel dismisses the dialog passed in. Exit calls
 * ServiceControl.AppUtils.stop() and then finishes the activity. Privacy, share, rate and
 * more-apps each build an Intent, which is started at the end. An unmatched id does nothing.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bribera.browserhub.R;
import com.bribera.browserhub.application.activity.MainActivity;
import app.service.ServiceControl;

/**
 * The {@link android.view.View.OnClickListener} used for buttons on the menu
 */
public class MenuButtonClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int buttonId;
    public final b.b.a.m dialog;

    public MenuButtonClickListener(MainActivity activity, int buttonId, b.b.a.m dialog) {
        this.activity = activity;
        this.buttonId = buttonId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        // Cancel and exit return early because they start no activity.
        if (buttonId == R.id.button_cancel) {
            dialog.dismiss();
            return;
        }

        if (buttonId == R.id.button_exit) {
            ServiceControl.AppUtils.stop();
            activity.finish();
            return;
        }

        // Privacy, rate and more-apps each open an address stored in string resources with
        // ACTION_VIEW.
        if (buttonId == R.id.button_privacy) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string
                    .privacy_policy_link)));
        } else {
            // Share sends plain text built from the app name and a store address that ends in this
            // package's name, so the address follows the installed package.
            if (buttonId == R.id.button_share) {
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Download " +
                        activity.getString(com.anchorfree.pingtool.R.string.app_name) + " for Whatsapp in : \n" +
                        "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                intent.setType("text/plain");
            } else if (buttonId == R.id.button_rate) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.rateapp)));
            } else if (buttonId == R.id.button_more) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.moreapps)));
            } else {
                // An unmatched id leaves intent unassigned, so returning here means nothing is
                // started.
                return;
            }
        }

        activity.startActivity(intent);
    }
}
