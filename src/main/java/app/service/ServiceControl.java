// Stand-in for the connection service, which is not part of this code and is not rebuilt: it
// connects nothing and does not use the chosen country; it only moves the screen's states on.
package app.service;

import android.os.Handler;
import android.os.Looper;

import com.bribera.browserhub.application.homeManager.home_controller;

import app.ads.AdLoadHolder;
import app.constants.ConnectionState;
import app.home.AppContext;

/**
 * The connection is the state that home_controller.toggleConnection sets. Once a second a
 * main-thread handler settles a busy state: connecting shows AdLoadHolder.pendingState, stoping
 * shows unconnected.
 */
public class ServiceControl {
    public static final ServiceControl instance = new ServiceControl();

    public Handler handler;

    public final Runnable settle = new Runnable() {
        @Override
        public void run() {
            home_controller home = AppContext.instance.activity;
            ConnectionState state = home.connectionView.state;
            if (state == ConnectionState.connecting && AdLoadHolder.pendingState != ConnectionState.unconnected) {
                home.showConnected();
            } else if (state == ConnectionState.connecting || state == ConnectionState.stoping) {
                home.showUnconnected();
            }
            handler.postDelayed(this, 1000L);
        }
    };

    public void init() {
        if (handler != null) {
            handler.removeCallbacks(settle);
        }
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(settle, 1000L);
    }

    /** Ends the connection; a connected screen goes through stoping to unconnected. */
    public void stop() {
        AdLoadHolder.pendingState = ConnectionState.unconnected;
        home_controller home = AppContext.instance.activity;
        if (home != null && home.connectionView.state == ConnectionState.connected) {
            home.resetConnection();
        }
    }

    public static class AppUtils {
        public static void stop() {
            ServiceControl.instance.stop();
        }
    }
}
