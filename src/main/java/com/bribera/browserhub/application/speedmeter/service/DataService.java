/*
 * Keeps an ongoing, low-importance notification with the current download and upload rates.
 * onCreate sets running, starts the ServiceStarter sampler if it isn't started yet and builds the
 * notification, then calls run once. run posts itself back to the main-looper handler every 1000
 * ms. The text therefore refreshes each second until onDestroy removes the pending callback,
 * cancels the notification and clears running.
 */
package com.bribera.browserhub.application.speedmeter.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.hub.core.lib.speed.util.ServiceStarter;

/** Shows the current data rates in an ongoing notification, updated each second, while it runs. */
public class DataService extends Service implements Runnable {
    /** True while the service runs. */
    public static boolean running;

    /**
     * The same id is used on every notify, so each update replaces the shown notification instead
     * of adding a new one.
     */
    public static final int NOTIFICATION_ID = 1;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public NotificationManager manager;
    public Notification.Builder builder;

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        // The hub starts this service alone: the rates need the sampler too.
        if (!ServiceStarter.started) {
            ServiceStarter.start();
        }
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From API 26 a notification must name an existing channel; creating the same channel id
        // again only updates it.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("data_rate", "Data rate",
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "data_rate");
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_download).setOngoing(true).setContentTitle("Data rate");
        // The first update runs at once, on the creating thread; every later one comes from the
        // handler.
        run();
    }

    @Override
    public void run() {
        builder.setContentText("Down " + ServiceStarter.rate(ServiceStarter.download)
                + "  Up " + ServiceStarter.rate(ServiceStarter.upload));
        manager.notify(NOTIFICATION_ID, builder.build());
        handler.postDelayed(this, 1000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service after killing it, which runs onCreate
        // again and restarts the updates.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Removed first, so that no queued run posts the notification again after it has been
        // cancelled.
        handler.removeCallbacks(this);
        manager.cancel(NOTIFICATION_ID);
        running = false;
        super.onDestroy();
    }
}
