// Stand-in for ActionBarDrawerToggle (b.b.a.c_2): the toolbar's navigation button opens and
// closes the start drawer and tells which it will do.
package b.b.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class c_2 implements DrawerLayout.DrawerListener {
    public final Activity activity;
    public final DrawerLayout drawerLayout;
    public final Toolbar toolbar;
    /** Whether the drawer indicator is shown. */
    public boolean e = true;
    /** Descriptions for opening and closing. */
    public final int f;
    public final int g;
    /** How far the drawer is open, 0 to 1. */
    public float position;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int open, int close) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.f = open;
        this.g = close;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> {
                // Toggles even when e is false and ignores drawer lock modes here, unlike
                // AppCompat's toggle, which honours both.
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
            });
        }
    }

    /** Shows the indicator for the drawer's current state. */
    public void b() {
        boolean open = drawerLayout.isDrawerOpen(Gravity.START);
        a(open ? 1f : 0f);
        if (e && toolbar != null) {
            // This is a fixed framework icon, whereas AppCompat shows its animated drawer-arrow
            // drawable.
            toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
            b(open ? g : f);
        }
    }

    public void a(float position) {
        this.position = position;
    }

    /** Sets the navigation button's description. */
    public void b(int description) {
        if (toolbar != null) {
            toolbar.setNavigationContentDescription(description);
        }
    }

    @Override
    public void onDrawerSlide(View drawer, float offset) {
        a(Math.min(1f, Math.max(0f, offset)));
    }

    @Override
    public void onDrawerOpened(View drawer) {
        a(1f);
        if (e) {
            b(g);
        }
    }

    @Override
    public void onDrawerClosed(View drawer) {
        a(0f);
        if (e) {
            b(f);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
