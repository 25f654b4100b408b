// Stand-in for the Mobile Ads AdListener: callbacks that do nothing unless overridden.
package d.h.b.a.a;

public abstract class b_2 {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad has loaded. */
    public void b() {
    }
}
