// Stand-in for the support library's FragmentTransaction (shrunk name b.m.a.B): the list of
// operations, each an a_2.
package b.m.a;

import java.util.ArrayList;

public abstract class B {
    public final ArrayList<a_2> ops = new ArrayList<>();
    /** Set when the transaction goes on the back stack. */
    public boolean h;

    /** Adds an operation. */
    public void a(a_2 op) {
        ops.add(op);
    }

    /** One operation: its command (1 add, 2 replace, 3 remove) and fragment. */
    public static class a_2 {
        public final int cmd;
        public final g_2 fragment;

        public a_2(int cmd, g_2 fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }
}
