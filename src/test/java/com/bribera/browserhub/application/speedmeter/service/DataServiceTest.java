package com.bribera.browserhub.application.speedmeter.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;

import app.hub.core.lib.speed.util.ServiceStarter;

@RunWith(RobolectricTestRunner.class)
public class DataServiceTest {

    @Test
    public void showsTheSampledRatesWhileItRuns() throws Exception {
        if (!ServiceStarter.started) {
            ServiceStarter.start();
        }
        ShadowTrafficStats.setTotalRxBytes(0);
        ShadowTrafficStats.setTotalTxBytes(0);
        DataService service = Robolectric.buildService(DataService.class).create().get();
        Thread.sleep(1100);
        ShadowTrafficStats.setTotalRxBytes(2048);
        ShadowTrafficStats.setTotalTxBytes(1024);
        String text = "";
        for (int i = 0; i < 30 && !text.equals("Down 2.0 KB/s  Up 1.0 KB/s"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            text = "" + shadowOf(service.manager).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT);
        }
        assertEquals("Down 2.0 KB/s  Up 1.0 KB/s", text);
        service.onDestroy();
        assertFalse(DataService.a);
        assertNull(shadowOf(service.manager).getNotification(1));
    }
}
