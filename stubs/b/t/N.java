// Stand-in for shrunk helper methods (b.t.N): screen width and a null check.
package b.t;

import android.content.res.Resources;

public class N {

    /** The screen width in pixels. */
    public static int c() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Throws with the message when the object is null; gives the object back otherwise. */
    public static Object a(Object object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }
}
