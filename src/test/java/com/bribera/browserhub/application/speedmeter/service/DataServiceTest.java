/*
 * Checks that the home screen starts DataService, which posts notification 1 with download and
 * upload rates read from TrafficStats, and that onDestroy clears its running flag and removes the
 * notification. A daemon timer raises Robolectric's fake traffic counters while real time passes.
 */
package com.bribera.browserhub.application.speedmeter.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Looper;

import com.bribera.browserhub.application.homeManager.home_controller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;

import app.hub.core.lib.speed.util.ServiceStarter;

@RunWith(RobolectricTestRunner.class)
public class DataServiceTest {

    @Test
    public void startedByTheHubItShowsTheRatesOfTheTraffic() throws Exception {
        ShadowChoreographer.setPaused(true);
        ServiceStarter.started = false;
        home_controller home = Robolectric.buildActivity(home_controller.class).setup().get();
        DataService service = Robolectric.buildService(DataService.class, shadowOf(home).getNextStartedService()).create().get();
        assertTrue(ServiceStarter.started);
        // About 100 KB/s down and 10 KB/s up.
        int[] total = {0, 0};
        Timer traffic = new Timer(true);
        traffic.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Each 100 ms adds 10240 received and 1024 sent bytes, 102400 and 10240 bytes a
                // second.
                ShadowTrafficStats.setTotalRxBytes(total[0] += 10240);
                ShadowTrafficStats.setTotalTxBytes(total[1] += 1024);
            }
        }, 0, 100);
        // Real time passes so the rates can be sampled from growing counters; the looper is then
        // idled for what the service posted.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        traffic.cancel();
        String text = "" + shadowOf(service.manager).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT);
        // Each rate must start with a nonzero digit, so both must be above zero.
        assertTrue(text, text.matches("Down [1-9][\\d.]* KB/s  Up [1-9][\\d.]* KB/s"));
        service.onDestroy();
        assertFalse(DataService.running);
        assertNull(shadowOf(service.manager).getNotification(1));
    }
}
