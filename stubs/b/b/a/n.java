// Stand-in for AppCompatActivity (shrunk name b.b.a.n): a plain framework Activity.
package b.b.a;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class n extends Activity {

    /** Sets the toolbar as the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
