// Stand-in for the support library's BackStackRecord (shrunk name b.m.a.a_2): a transaction
// with its manager, committed flag and back stack index.
package b.m.a;

import java.io.PrintWriter;

public class a_2 extends B {
    public final u r;
    /** Set once committed. */
    public boolean s;
    /** The back stack index, -1 when not on the back stack. */
    public int t = -1;

    public a_2(u manager) {
        this.r = manager;
    }

    /** Writes the transaction's state, each line led by the prefix. */
    public void a(String prefix, PrintWriter writer) {
        // The library's dump writes more fields than these three, such as the name.
        writer.println(prefix + "mIndex=" + t + " mCommitted=" + s + " mAddToBackStack=" + h);
        for (B.a_2 op : ops) {
            writer.println(prefix + "  Op cmd=" + op.cmd + " " + op.fragment);
        }
    }
}
