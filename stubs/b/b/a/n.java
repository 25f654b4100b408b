// Stand-in for AppCompatActivity (shrunk name b.b.a.n): a plain framework Activity.
package b.b.a;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import b.m.a.u;

public class n extends Activity {
    private u fragments;

    /** Sets the toolbar as the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The fragment manager, over the framework one. */
    public u h() {
        if (fragments == null) {
            // Wraps the framework manager, unlike AppCompat's own fragment manager.
            fragments = new u(getFragmentManager());
        }
        return fragments;
    }
}
