/*
 * Tests home_controller under Robolectric with frames paused: view sizing, animations and the
 * first ad load at start, the connect button's state changes, the flag's trip to server_controller
 * and back, the bottom sheet when ads are disabled, and the drawer's share, rate, privacy, quit
 * and browser items. Each test starts a fresh screen through start, moves the paused clock with
 * idle, and reads the connection through state.
 */
package com.bribera.browserhub.application.homeManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.bribera.browserhub.R;
import com.bribera.browserhub.application.activity.MainActivity;
import com.bribera.browserhub.application.serverManager.server_controller;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.AdLoadHolder;
import app.constants.ConnectionState;
import app.constants.LoadState;
import app.constants.PrefKeys;
import app.home.AnimationHelper;
import app.home.Navigator;
import b.t.N;

@RunWith(RobolectricTestRunner.class)
public class HomeControllerTest {

    @Before
    public void reset() {
        // The screen's animations never end; frames then run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        // These are static and would otherwise carry over from an earlier test in the same run.
        AdLoadHolder.loadState = null;
        AdLoadHolder.pendingState = null;
        Navigator.instance.launched = false;
    }

    static home_controller start() {
        home_controller home = Robolectric.buildActivity(home_controller.class).setup().get();
        // Activities started during setup are dropped, so getNextStartedActivity later returns
        // only what the test's own taps started.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    static void idle() {
        // Advances the paused clock by one second, running the tasks and frames due in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void tap(home_controller home, int id) {
        home.findViewById(id).performClick();
    }

    static ConnectionState state(home_controller home) {
        return home.connectionView.state;
    }

    @Test
    public void opensWithSizedViewsRunningAnimationsAndALoadedAd() {
        home_controller home = start();
        // Integer division truncates: a result of 1080 from N.c() gives widths 648 and 205, the
        // second from 20520 / 100.
        assertEquals(N.c() * 60 / 100, home.connectBase.getLayoutParams().width);
        assertEquals(N.c() * 19 / 100, home.flagButton.getLayoutParams().width);
        assertEquals("GO", home.connectBase.getText().toString());
        assertTrue(AnimationHelper.instance.animator.isStarted());
        assertNotNull(home.loadingView.getAnimation());
        assertEquals(LoadState.loaded, AdLoadHolder.loadState);
    }

    @Test
    public void connectButtonFollowsToggleConnectionRules() {
        home_controller home = start();
        // Taps before the clock moves change the state at once, and pendingState holds the target
        // each tap chose: connected from unconnected, unconnected while connecting, reconnecting
        // while stoping.
        tap(home, R.id.connect_base);
        assertEquals(ConnectionState.connecting, state(home));
        assertEquals(ConnectionState.connected, AdLoadHolder.pendingState);
        tap(home, R.id.connect_base);
        assertEquals(ConnectionState.stoping, state(home));
        assertEquals(ConnectionState.unconnected, AdLoadHolder.pendingState);
        tap(home, R.id.connect_base);
        assertEquals(ConnectionState.connecting, state(home));
        assertEquals(ConnectionState.reconnecting, AdLoadHolder.pendingState);
        // One second with no more taps lets connecting complete.
        idle();
        assertEquals(ConnectionState.connected, state(home));
        assertEquals("Connected", home.connectionView.statusText.getText().toString());
        tap(home, R.id.connect_base);
        assertEquals(ConnectionState.stoping, state(home));
        idle();
        assertEquals(ConnectionState.unconnected, state(home));
        assertEquals("GO", home.connectBase.getText().toString());
    }

    @Test
    public void flagOpensServerListAndPickShowsCountry() {
        home_controller home = start();
        home.flagButton.performClick();
        // The server list is started only after the clock moves.
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(server_controller.class.getName(), next.getComponent().getClassName());
        // Built from the intent the home screen sent, so its extras reach the list.
        server_controller list = Robolectric.buildActivity(server_controller.class, next).setup().get();
        // The list makes its rows when a frame lays it out.
        idle();
        // findViewById returns the first country view in the tree, the first row; picking it
        // closes the list.
        list.findViewById(R.id.country).performClick();
        assertTrue(list.isFinishing());
        // The home screen shows the pick only after the clock moves again.
        idle();
        assertEquals("United States", home.locationInfo.getText().toString());
        assertNotNull(home.flagButton.getBackground());
    }

    @Test
    public void withAdsDisabledSelectServerShowsBottomSheet() {
        // commit writes at once, so the flag is in place before the screen is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean(PrefKeys.ADS_DISABLED, true).commit();
        home_controller home = start();
        tap(home, R.id.selectServer);
        idle();
        // With ads disabled no ad load begins, and a bottom sheet shows instead of the server
        // list.
        assertNull(AdLoadHolder.loadState);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void drawerSharesRatesShowsPrivacyAndQuits() {
        home_controller home = start();
        tap(home, R.id.nav_share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(home.getPackageName()));
        tap(home, R.id.nav_rate);
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        tap(home, R.id.ic_menu_privacy);
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        // A connection is made first so quit has one to stop; quit leaves it stoping and finishes
        // the screen.
        tap(home, R.id.connect_base);
        idle();
        tap(home, R.id.nav_quit);
        assertEquals(ConnectionState.stoping, state(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void browserItemOpensMainActivityAndCloses() {
        home_controller home = start();
        tap(home, R.id.browser);
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
