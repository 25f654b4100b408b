// Stand-in for the Mobile Ads interstitial internals: a request is filled at once with no ad
// content, and show() closes the ad at once.
package d.h.b.a.e.a;

import android.content.Context;
import android.os.Bundle;

import d.h.b.a.a.b_2;

public class dga {
    public final Context context;
    /** The ad unit id. */
    public String f;
    public b_2 listener;
    public boolean loaded;

    public dga(Context context) {
        this.context = context;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void a(Bundle request) {
        // Fills at once without a network request, whereas the SDK loads asynchronously before
        // calling the listener.
        loaded = true;
        if (listener != null) {
            listener.b();
        }
    }

    /** Whether an ad is loaded. */
    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad, which closes at once. */
    public void c() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.a();
            }
        }
    }
}
