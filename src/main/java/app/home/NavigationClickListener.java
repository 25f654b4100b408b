/*
 * Forwards every click to Navigator.instance.scheduleLaunch with a 400 ms delay; the
 * home_controller argument is not kept.
 */
package app.home;

import android.view.View;

import com.bribera.browserhub.application.homeManager.home_controller;

public class NavigationClickListener implements View.OnClickListener {
    public NavigationClickListener(home_controller home) {
    }

    @Override
    public void onClick(View view) {
        Navigator.instance.scheduleLaunch(400L);
    }
}
