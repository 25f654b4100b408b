/*
 * Drawer toggle for the toolbar. When a drawer opens, it runs the inherited steps and then sets
 * the lock mode of the end-side drawer from activity.drawerState. Slide events are ignored through
 * an empty override.
 */
package app.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bribera.browserhub.R;
import com.bribera.browserhub.application.activity.MainActivity;

/**
 * The drawer toggle for the toolbar, which sets the lock mode of the right side drawer
 * when it is opened.
 */
public class DrawerToggleListener extends b.b.a.c_2 {

    public final MainActivity activity;

    public DrawerToggleListener(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout,
                         Toolbar toolbar, int open, int close) {
        super(hostActivity, drawerLayout, toolbar, open, close);
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View view, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View view) {
        a(0.0f);
        if (e) {
            b(g);
        }

        // Only the right_navigation drawer is affected. It is locked closed when
        // drawerState.shouldLock() is true and unlocked otherwise. Opening any other drawer leaves
        // the lock mode unchanged.
        if (view == activity.findViewById(R.id.right_navigation) &&
                activity.drawerState.shouldLock()) {
            activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        } else if (view == activity.findViewById(R.id.right_navigation)) {
            activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED, Gravity.END);
        }
    }
}
