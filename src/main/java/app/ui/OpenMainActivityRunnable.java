/*
 * Runnable that leaves the splash screen: it starts MainActivity and then finishes the
 * SplashActivity, so Back does not return to the splash.
 */
package app.ui;

import android.content.Intent;

import com.bribera.browserhub.application.activity.MainActivity;
import com.bribera.browserhub.application.activity.SplashActivity;

public class OpenMainActivityRunnable implements Runnable {

    public final SplashActivity activity;

    public OpenMainActivityRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
