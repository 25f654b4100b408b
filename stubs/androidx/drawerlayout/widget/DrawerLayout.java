// Stand-in for DrawerLayout: children with a start or end layout_gravity are drawers, hidden
// until opened; the first other child is the content.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        /** The drawer slid to the offset, 0 closed to 1 open. */
        void a(View drawer, float offset);

        /** The drawer opened. */
        void a(View drawer);

        /** The drawer closed. */
        void b(View drawer);
    }

    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;

    public final List<DrawerListener> listeners = new ArrayList<>();
    public int startLockMode;
    public int endLockMode;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) != 0) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    /** Adds a listener. */
    public void a(DrawerListener listener) {
        listeners.add(listener);
    }

    /** Closes the drawer at the gravity. */
    public void a(int gravity) {
        View drawer = drawer(gravity);
        if (drawer != null && drawer.getVisibility() == VISIBLE && lockMode(gravity) != LOCK_MODE_LOCKED_OPEN) {
            drawer.setVisibility(GONE);
            for (DrawerListener listener : new ArrayList<>(listeners)) {
                listener.a(drawer, 0f);
                listener.b(drawer);
            }
        }
    }

    /** Opens the drawer at the gravity. */
    public void b(int gravity) {
        View drawer = drawer(gravity);
        if (drawer != null && drawer.getVisibility() != VISIBLE && lockMode(gravity) != LOCK_MODE_LOCKED_CLOSED) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            for (DrawerListener listener : new ArrayList<>(listeners)) {
                listener.a(drawer, 1f);
                listener.a(drawer);
            }
        }
    }

    /** Whether the drawer at the gravity is open. */
    public boolean c(int gravity) {
        View drawer = drawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Sets the lock mode of the drawer at the gravity; a locked drawer is closed or opened. */
    public void a(int mode, int gravity) {
        if (side(gravity) == Gravity.LEFT) {
            startLockMode = mode;
        } else {
            endLockMode = mode;
        }
        if (mode == LOCK_MODE_LOCKED_CLOSED) {
            a(gravity);
        } else if (mode == LOCK_MODE_LOCKED_OPEN) {
            b(gravity);
        }
    }

    public int lockMode(int gravity) {
        return side(gravity) == Gravity.LEFT ? startLockMode : endLockMode;
    }

    public View drawer(int gravity) {
        int wanted = side(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            if (wanted != 0 && side(getChildAt(i)) == wanted) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int side(View child) {
        return side(((LayoutParams) child.getLayoutParams()).gravity);
    }

    private int side(int gravity) {
        // -1 is a child's gravity left unset: the content.
        return gravity == -1 ? 0 : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & (Gravity.LEFT | Gravity.RIGHT);
    }
}
