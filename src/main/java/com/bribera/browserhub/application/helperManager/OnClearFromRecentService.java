/*
 * A started service that, when the user removes the app's task from recents, stops
 * ServiceControl.instance and then stops itself.
 */
package com.bribera.browserhub.application.helperManager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.service.ServiceControl;

/**
 * Stops the connection when the app is swiped away from the recent tasks.
 */
public class OnClearFromRecentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        ServiceControl.instance.stop();
        stopSelf();
    }
}
