// Stand-in for the Mobile Ads initialiser: it records the app id and nothing more.
package d.h.b.a.e.a;

import android.content.Context;

public class cga {
    public static final cga instance = new cga();
    public String appId;

    public static cga a() {
        return instance;
    }

    public void a(Context context, String appId, Object settings, Object listener) {
        // Only keeps the id, whereas the SDK starts its services here.
        this.appId = appId;
    }
}
