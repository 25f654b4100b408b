// Stand-in for ViewCompat (shrunk name b.i.h.t).
package b.i.h;

import android.view.View;

public class t {

    /** Sets the view's elevation. */
    public static void b(View view, float elevation) {
        view.setElevation(elevation);
    }
}
