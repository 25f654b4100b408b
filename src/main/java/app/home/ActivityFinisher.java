/*
 * Callback bound to one home_controller: when a() runs it opens MainActivity and then finishes the
 * home screen, so Back does not return to it.
 */
package app.home;

import android.content.Intent;

import com.bribera.browserhub.application.activity.MainActivity;
import com.bribera.browserhub.application.homeManager.home_controller;

import d.h.b.a.a.b_2;

public class ActivityFinisher extends b_2 {
    public final home_controller home;
    public ActivityFinisher(home_controller home) {
        this.home = home;
    }
    @Override
    public void a() {
        this.home.startActivity(new Intent(this.home, MainActivity.class));
        this.home.finish();
    }
}
