// Stand-in for the Mobile Ads InterstitialAd: an ad service that is not rebuilt.
package d.h.b.a.a;

import android.content.Context;

import d.h.b.a.e.a.dga;

public class h_2 {
    /** The ad's internals, which load and show it. */
    public final dga a;

    public h_2(Context context) {
        this.a = new dga(context);
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        a.f = adUnitId;
    }

    /** Sets the listener. */
    public void a(b_2 listener) {
        a.a(listener);
    }
}
