// Stand-in for the crash-reporting kit: it only keeps the user data that it is given.
package d.e.a;

import d.e.a.c.W;

import e.a.a.a.f_2;

public class a_2 {
    /** The kit's core. */
    public final W g = new W();

    /** Throws unless a kit was given to Fabric. */
    public static void h() {
        if (i() == null) {
            throw new IllegalStateException("Crashlytics must be initialized by calling Fabric.with(Context) prior to calling Crashlytics.getInstance()");
        }
    }

    /** The kit given to Fabric, or null. */
    public static a_2 i() {
        for (Object kit : f_2.kits) {
            if (kit instanceof a_2) {
                return (a_2) kit;
            }
        }
        return null;
    }
}
