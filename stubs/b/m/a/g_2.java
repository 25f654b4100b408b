// Stand-in for the support library's Fragment (shrunk name b.m.a.g_2): a framework Fragment with
// the fields that a transaction sets.
package b.m.a;

/**
 * Built on the framework Fragment, unlike the library's own class.
 */
public class g_2 extends android.app.Fragment {
    /** The fragment's id: its container's id once it is added, 0 before. */
    public int w;
    /** The id of the container view that the fragment's view goes into. */
    public int x;
    /** The fragment manager that it is being added through. */
    public u s;
}
