/*
 * Runs one screen of the app under Robolectric, driven by system properties, and reports what it
 * shows. start boots a launcher activity, applies each tap, then draws the decor view into
 * target/screens and prints its texts and any open dialog. boot builds an activity from an
 * explicit intent and passes it to follow. follow advances the paused main looper, runs started
 * services and prints notifications. When the current screen has finished, it returns to the
 * previous one from the static back stack. When the app opens one of its own screens, it boots
 * that screen and pushes the current one.
 */
package com.bribera.browserhub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTrafficStats;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Starts one part of the app under Robolectric: -Dapp=hub|browser|speed boots its launcher
 * activity. -Dtap=id,id,... clicks the views (in the open dialog, else on the screen) or options
 * menu items with those ids in turn (a word that is no id: the row showing it; back: Back),
 * following any screen of the app that a click starts and going back when one closes. Prints the
 * texts on the screen and writes target/screens/APP.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's height, so that lists show all their rows.
@Config(qualifiers = "h640dp")
public class Start {

    @Test
    public void start() throws Exception {
        // Frames run only as the clock moves, so the hub's endless animations let setup() return.
        ShadowChoreographer.setPaused(true);
        // Any value other than browser or speed also boots the hub's launcher.
        String app = System.getProperty("app", "hub");
        if (app.equals("speed")) {
            SpeedTestServer.use(RuntimeEnvironment.getApplication());
        }
        // -Dtraffic=down,up makes that traffic, in KB/s, while the app runs.
        if (System.getProperty("traffic") != null) {
            String[] traffic = System.getProperty("traffic").split(",");
            // Running totals, because TrafficStats reports cumulative byte counters, not rates.
            int[] total = {0, 0};
            // A daemon timer, so it never keeps the JVM running after the test.
            new Timer(true).scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Each 100 ms tick adds a tenth of a second's worth. With -Dtraffic=50,10 that
                    // is 50*1024/10 = 5120 bytes received and 1024 sent per tick, about 50 and 10
                    // KB/s.
                    ShadowTrafficStats.setTotalRxBytes(total[0] += Integer.parseInt(traffic[0]) * 1024 / 10);
                    ShadowTrafficStats.setTotalTxBytes(total[1] += Integer.parseInt(traffic[1]) * 1024 / 10);
                }
            }, 0, 100);
        }
        // -Dscreen=aboutManager.about_controller boots a screen that the launcher doesn't open.
        String launcher = System.getProperty("screen", app.equals("browser") ? "activity.SplashActivity"
                : app.equals("speed") ? "speedmeter.activity.HomeActivity" : "homeManager.home_controller");
        // Launcher names are relative to com.bribera.browserhub.application, so -Dscreen takes the
        // same form.
        Activity activity = boot(new Intent().setClassName("com.bribera.browserhub", "com.bribera.browserhub.application." + launcher));
        String taps = System.getProperty("tap", "");
        // An empty -Dtap splits into one empty string, which is skipped.
        for (String tap : taps.split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            // id=text types the text into that field and presses Go.
            String[] parts = tap.split("=", 2);
            // parts splits with a limit of 2, so any further = stays inside the typed text.
            // getIdentifier gives 0 for a name that is no id, and that sends the whole tap string,
            // not parts[0], to the text search.
            int id = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // An open dialog is searched before the activity, so an id found in both resolves to
            // the dialog's view.
            View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
            view = view != null ? view : activity.findViewById(id);
            System.out.println("tap " + tap);
            // Checked before the id, so back always presses Back, even if some view has that id.
            if (tap.equals("back")) {
                activity.onBackPressed();
            } else if (id == 0) {
                // A word that is no id taps the row or view that shows it, as in a list of settings.
                click(find(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                        : activity.getWindow().getDecorView(), tap));
            } else if (view instanceof TextView && parts.length == 2) {
                ((TextView) view).setText(parts[1]);
                ((TextView) view).onEditorAction(EditorInfo.IME_ACTION_GO);
            } else if (view != null) {
                // Reached for a bare id, or for id=text on a view that is no TextView; in that
                // case the text is ignored.
                view.performClick();
            } else {
                // No view on screen has this id, so it is clicked as an options menu item.
                shadowOf(activity).clickMenuItem(id);
            }
            // A tap may open or close a screen, so later taps act on whatever activity follow
            // returns.
            activity = follow(activity);
        }
        // Drawn first: a drawer that a tap opened slides there, as the frames draw it.
        View root = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        System.out.println("screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        // The latest dialog may already be dismissed, hence the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView(), "");
        }
        // Named only by -Dapp, so runs of the same app with other taps or screens overwrite one
        // file.
        File out = new File("target/screens/" + app + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("wrote " + out);
    }

    static Activity boot(Intent intent) throws Exception {
        // The class is loaded from the intent's component, so boot handles only explicit intents;
        // both callers pass one.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible; with frames paused, it returns
        // even while animations loop.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        return follow(activity);
    }

    /** The screens below; speed goes back when one closes. */
    static final ArrayDeque<Activity> back = new ArrayDeque<>();

    /** Lets the main looper run, then moves to a screen of this app that was started meanwhile. */
    static Activity follow(Activity activity) throws Exception {
        // In steps: with paused frames, each idleFor call moves an animation on by one frame.
        for (int i = 0; i < 30; i++) {
            // 30 steps of 100 ms, three seconds of looper time in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Services that the app started are run here.
        Intent service;
        // Drains the queue of started services. Each one is created and given one start command,
        // so a service started during this loop is run in it as well.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                    .create().startCommand(0, 1);
        }
        // Gives other threads three real seconds; the looper is then idled one more second so that
        // the results they posted run.
        if (System.getProperty("app", "hub").equals("speed") || System.getProperty("traffic") != null) {
            // Speed tests and the data rates run in real time.
            Thread.sleep(3000);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Printed on every follow, so a notification that stays posted appears again after each
        // tap.
        for (Notification shown : shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("notification: " + shown.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        // A finished screen hands over to the one that opened it; with an empty stack, the
        // finished activity is returned as it is.
        if (activity.isFinishing() && !back.isEmpty()) {
            activity = back.pop();
            System.out.println("back to " + activity.getClass().getSimpleName());
        }
        Intent next;
        // Intents without a component or for another package, such as a share chooser, are only
        // printed. The first intent for this package is booted with its opener pushed, and boot's
        // own follow carries on from there.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals("com.bribera.browserhub")) {
                System.out.println("opened " + next.getComponent().getShortClassName());
                back.push(activity);
                return boot(next);
            }
            System.out.println("started " + next);
        }
        return activity;
    }

    static View find(View view, String text) {
        // Depth-first, and the first match wins; the whole text must equal the word.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void click(View view) {
        // Walks up the parents. A view inside a list row clicks its row through the AdapterView,
        // so the list's item listener fires; a performClick on the text view would not fire it.
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                // row is the list's direct child here, which getPositionForView needs.
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        view.performClick();
    }

    static void print(View view, String indent) {
        // A view that isn't visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof WebView) {
            // Page content isn't part of the view tree, so the last loaded address stands for the
            // page.
            System.out.println(indent + "[page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Two more spaces per level show the nesting.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
