/*
 * Checks that removing the app's task through OnClearFromRecentService makes the service stop
 * itself and ends a live connection: the home screen connects first, the service then gets
 * onTaskRemoved, and the connection state is read again after the clock moves.
 */
package com.bribera.browserhub.application.helperManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bribera.browserhub.R;
import com.bribera.browserhub.application.homeManager.home_controller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import app.constants.ConnectionState;

@RunWith(RobolectricTestRunner.class)
public class OnClearFromRecentServiceTest {

    @Test
    public void swipingAppAwayStopsConnection() {
        ShadowChoreographer.setPaused(true);
        home_controller home = Robolectric.buildActivity(home_controller.class).setup().get();
        home.findViewById(R.id.connect_base).performClick();
        // With frames paused, one second of clock lets connecting reach connected before the task
        // is removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ConnectionState.connected, home.connectionView.state);
        OnClearFromRecentService service = Robolectric.buildService(OnClearFromRecentService.class).create().get();
        service.onTaskRemoved(new Intent());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The disconnect completes only after the clock moves again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ConnectionState.unconnected, home.connectionView.state);
    }
}
