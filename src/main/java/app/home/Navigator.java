/*
 * Singleton of home screen navigation actions, each run through AppContext.instance.activity.
 * scheduleLaunch blocks double clicks with the launched flag, which a DelayThread clears a second
 * later. It then opens server_controller after the delay, or shows the bottom sheet when the ad is
 * not loaded.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.bribera.browserhub.application.homeManager.home_controller;
import com.bribera.browserhub.application.serverManager.server_controller;

import app.ads.AdLoadHolder;
import app.constants.LoadState;
import app.service.ServiceControl;
import app.settings.DialogHelper;

import util.StringUtil;

public class Navigator {
    public static final Navigator instance = new Navigator();
    public boolean launched = false;

    public void exitApp() {
        // The service stops before the activity finishes, and the task then moves to the back.
        ServiceControl.instance.stop();
        AppContext.instance.activity.finish();
        AppContext.instance.activity.moveTaskToBack(true);
    }

    public void openStore() {
        // Opens the store listing for this app's own package name.
        AppContext.instance.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtil.newBuilder("market://details?id=").append(home_controller.activityContext.getPackageName()).toString())));
    }

    public void showMain() {
        AppContext.instance.activity.toggleConnection();
    }

    public void openWebsite() {
        AppContext.instance.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com/")));
    }

    public void scheduleLaunch(long delay) {
        // Repeated calls are ignored until DelayThread resets the flag
        if (!this.launched) {
            // The reset comes one second after the click, whatever the delay; with the 400 ms from
            // NavigationClickListener the screen opens first.
            new DelayThread(this).start();
            this.launched = true;
            if (AdLoadHolder.loadState == LoadState.loaded) {
                // This Handler uses the calling thread's looper, which is the UI thread when the
                // call comes from a click.
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(AppContext.instance.activity, server_controller.class);
                    AppContext.instance.activity.startActivity(intent);
                }, delay);
            } else {
                DialogHelper.instance.showBottomSheet();
            }
        }
    }

    public static boolean setLaunched(Navigator navigator, boolean launched) {
        navigator.launched = launched;
        return launched;
    }
}
