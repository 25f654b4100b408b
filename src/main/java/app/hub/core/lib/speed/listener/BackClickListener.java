package app.hub.core.lib.speed.listener;

import android.view.View;

import com.bribera.browserhub.application.speedmeter.activity.SpeedTestActivity;

/** The home button closes the speed test screen. */
public class BackClickListener implements View.OnClickListener {
    public final SpeedTestActivity activity;

    public BackClickListener(SpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
