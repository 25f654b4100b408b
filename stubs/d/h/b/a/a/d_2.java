// Stand-in for the Mobile Ads AdRequest (d_2) and its Builder (a_2).
package d.h.b.a.a;

import android.os.Bundle;

public class d_2 {
    /** The request's parameters, as handed to the loaders. */
    public final Bundle a;

    public d_2(a_2 builder) {
        this.a = builder.extras;
    }

    public static class a_2 {
        public final Bundle extras = new Bundle();

        /** Builds the request. */
        public d_2 a() {
            return new d_2(this);
        }
    }
}
