/*
 * Tests the speed meter screens under Robolectric: HomeActivity shows a MeterFragment, starts
 * DataService and opens one screen per button; SpeedTestActivity measures on a worker thread,
 * shows the result and stores one row in employees, or shows an unreachable server and stores
 * nothing; SpeedTestResult lists stored rows and deletes one; speedToAngle maps speeds to angles.
 */
package com.bribera.browserhub.application.speedmeter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bribera.browserhub.R;
import com.bribera.browserhub.SpeedTestServer;
import com.bribera.browserhub.application.speedmeter.service.DataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.hub.core.lib.speed.fragment.MeterFragment;
import app.hub.core.lib.speed.util.ServiceStarter;

@RunWith(RobolectricTestRunner.class)
public class SpeedMeterTest {

    @Test
    public void homeShowsTheMeterStartsTheServiceAndOpensEachScreen() {
        DataService.running = false;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(0x7f0a0088, R.id.content_frame);
        assertTrue(home.getFragmentManager().findFragmentById(R.id.content_frame) instanceof MeterFragment);
        assertTrue(text(home, R.id.download).endsWith(" KB/s"));
        assertTrue(ServiceStarter.started);
        assertEquals(DataService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        // The service start was consumed above; activities started during setup are dropped so
        // each click below matches one started screen.
        shadowOf(home).clearNextStartedActivities();
        int[] buttons = {R.id.speedTest, R.id.results, R.id.about};
        Class<?>[] screens = {SpeedTestActivity.class, SpeedTestResult.class, AboutUsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void speedTestMeasuresShowsAndStoresOneResult() throws Exception {
        SpeedTestServer.use(RuntimeEnvironment.getApplication());
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        Button begin = activity.findViewById(R.id.startButton);
        begin.performClick();
        // A second click while the first run is going must not start another; the single stored
        // row checked below shows it.
        begin.performClick();
        finish(begin);
        assertEquals("Begin Test", text(activity, R.id.startButton));
        // Joining the worker thread makes sure its database write is done before the rows are
        // counted.
        activity.speedTestThread.join();
        assertTrue(SpeedTestActivity.pingResult >= 0);
        String download = text(activity, R.id.download);
        assertTrue(download.matches("Download: [\\d.]+ Mbit/s"));
        assertEquals(1, DatabaseUtils.queryNumEntries(activity.speedDatabase, "employees"));
        assertEquals(download, "Download: " + DatabaseUtils.stringForQuery(activity.speedDatabase, "SELECT download FROM employees", null) + " Mbit/s");
        activity.homeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnreachableServerIsShownAndNothingStored() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("speed_test_server", "http://localhost:1/").commit();
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        activity.findViewById(R.id.startButton).performClick();
        finish(activity.findViewById(R.id.startButton));
        assertEquals("Server unreachable", text(activity, R.id.startButton));
        assertEquals(0, DatabaseUtils.queryNumEntries(activity.speedDatabase, "employees"));
    }

    @Test
    public void resultsListTheRowsAndDeleteOne() throws Exception {
        SpeedTestServer.use(RuntimeEnvironment.getApplication());
        SpeedTestActivity test = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        // Two rows go straight into the table; row 0, dated first, has download 2, which the first
        // list row must show.
        test.speedDatabase.execSQL("INSERT INTO employees (upload, download, date) VALUES ('1', '2', 'first'), ('3', '4', 'second')");
        SpeedTestResult results = Robolectric.buildActivity(SpeedTestResult.class).setup().get();
        assertEquals(2, results.listView.getAdapter().getCount());
        View row = results.recordAdapter.getView(0, null, results.listView);
        assertEquals("Download: 2 Mbit/s", text(row, R.id.download));
        // Deleting row 0 leaves only the row dated second, both in the adapter and in the
        // database.
        row.findViewById(R.id.delete).performClick();
        assertEquals(1, results.listView.getAdapter().getCount());
        assertEquals("second", DatabaseUtils.stringForQuery(results.database, "SELECT date FROM employees", null));
        results.homeButton.performClick();
        assertTrue(results.isFinishing());
    }

    @Test
    public void speedToAngleFollowsEachBranch() {
        // Built without the Robolectric lifecycle; speedToAngle is called on the bare object.
        SpeedTestActivity activity = new SpeedTestActivity();
        assertEquals(15, activity.speedToAngle(0.5));
        assertEquals(60, activity.speedToAngle(5));
        assertEquals(120, activity.speedToAngle(20));
        assertEquals(165, activity.speedToAngle(40));
        assertEquals(210, activity.speedToAngle(75));
        // Each speed falls in a different branch; 150 lies past all of them and gives 0.
        assertEquals(0, activity.speedToAngle(150));
    }

    static String text(Object screen, int id) {
        // A View is searched directly and an Activity through its decor view; any other type
        // throws ClassCastException.
        View view = screen instanceof View ? (View) screen : ((Activity) screen).getWindow().getDecorView();
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Lets the test off the UI thread finish. */
    static void finish(Button begin) throws InterruptedException {
        // While the button reads Testing..., it sleeps 50 ms and idles the main looper so UI
        // updates posted by the worker run; after 300 rounds, about 15 seconds, it gives up, and a
        // button not reading Testing... returns at once.
        for (int i = 0; i < 300 && begin.getText().toString().equals("Testing..."); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
