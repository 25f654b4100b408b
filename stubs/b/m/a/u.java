// Stand-in for the support library's FragmentManager (shrunk name b.m.a.u): runs transactions
// through the activity's framework FragmentManager.
package b.m.a;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class u {
    /** Logs each commit when set. */
    public static boolean c;

    public final FragmentManager manager;
    int backStackIndex;

    public u(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public B a() {
        return new a_2(this);
    }

    /** Gives a transaction that goes on the back stack its index. */
    public int a(a_2 transaction) {
        // Only counts up, while the library reuses indices freed by popped entries.
        return backStackIndex++;
    }

    /** Runs the transaction's operations as one framework transaction. */
    public void a(a_2 transaction, boolean allowStateLoss) {
        FragmentTransaction framework = manager.beginTransaction();
        for (B.a_2 op : transaction.ops) {
            switch (op.cmd) {
                case 1:
                    framework.add(op.fragment.x, op.fragment);
                    break;
                case 2:
                    framework.replace(op.fragment.x, op.fragment);
                    break;
                case 3:
                    framework.remove(op.fragment);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown cmd: " + op.cmd);
            }
        }
        if (transaction.h) {
            framework.addToBackStack(null);
        }
        if (allowStateLoss) {
            framework.commitAllowingStateLoss();
        } else {
            framework.commit();
        }
    }
}
