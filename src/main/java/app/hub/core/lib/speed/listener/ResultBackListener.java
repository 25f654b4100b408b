package app.hub.core.lib.speed.listener;

import android.view.View;

import com.bribera.browserhub.application.speedmeter.activity.SpeedTestResult;

/** The home button closes the results screen. */
public class ResultBackListener implements View.OnClickListener {
    public final SpeedTestResult activity;

    public ResultBackListener(SpeedTestResult activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
