/*
 * Gets a per-install random identifier and passes it to the object returned by a_2.i().g. The
 * identifier is cached in DeviceIdHolder and kept in a private preferences file so it survives
 * restarts. It is created with UUID.randomUUID only when neither holds one. The same identifier
 * then goes into two of that object's user fields, and a fixed string into a third.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.home.AppContext;

import d.e.a.a_2;
import d.e.a.c.W;

import java.util.UUID;

public class AnalyticsSetup {
    public static final AnalyticsSetup instance = new AnalyticsSetup();

    public void setupCrashReporting() {
        e.a.a.a.f_2.a(AppContext.instance.activity, new a_2());
        DeviceIdHolder deviceIdHolder = DeviceIdHolder.instance;
        Context context = AppContext.instance.activity;
        // Preferences are read only once per process; later calls reuse the cached value.
        if (deviceIdHolder.uniqueId == null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE);
            deviceIdHolder.uniqueId = sharedPrefs.getString("PREF_UNIQUE_ID", null);
            if (deviceIdHolder.uniqueId == null) {
                deviceIdHolder.uniqueId = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString("PREF_UNIQUE_ID", deviceIdHolder.uniqueId);
                // commit writes synchronously, so the new id is saved before the method goes on.
                editor.commit();
            }
        }
        // Each block below sets one user data attribute of the crash reporter and caches the set
        String id = DeviceIdHolder.instance.uniqueId;
        a_2.h();
        W idCore = a_2.i().g;
        if (!idCore.q && W.a("prior to setting user data.")) {
            idCore.m = W.c(id);
            // Each block resends all three fields m, o and n_2, so later blocks also carry the
            // values set by earlier ones; a block is skipped when q is set or W.a returns false.
            idCore.l_3.a(idCore.m, idCore.o, idCore.n_2);
        }
        a_2.h();
        W emailCore = a_2.i().g;
        if (!emailCore.q && W.a("prior to setting user data.")) {
            emailCore.n_2 = W.c("user@fabric.io");
            emailCore.l_3.a(emailCore.m, emailCore.o, emailCore.n_2);
        }
        deviceIdHolder = DeviceIdHolder.instance;
        String uniqueId = deviceIdHolder.uniqueId;
        a_2.h();
        W core = a_2.i().g;
        if (!core.q && W.a("prior to setting user data.")) {
            core.o = W.c(uniqueId);
            core.l_3.a(core.m, core.o, core.n_2);
        }
    }
}
