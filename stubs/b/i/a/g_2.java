// Stand-in for ShareCompat.IntentBuilder (shrunk name b.i.a.g_2): a SEND intent and the parts
// that its caller adds to it.
package b.i.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class g_2 {
    /** The activity that shares. */
    public final Activity a;
    /** The share intent. */
    public final Intent b = new Intent(Intent.ACTION_SEND);
    /** The chooser's title. */
    public CharSequence c;
    /** To, cc and bcc addresses, and the streams. */
    public ArrayList<String> d;
    public ArrayList<String> e;
    public ArrayList<String> f;
    public ArrayList<Uri> g;

    public g_2(Activity activity) {
        this.a = activity;
    }

    /** Adds the addresses to the intent's string-array extra. */
    public void a(String extra, ArrayList<String> addresses) {
        ArrayList<String> all = new ArrayList<>();
        String[] current = b.getStringArrayExtra(extra);
        if (current != null) {
            for (String address : current) {
                all.add(address);
            }
        }
        all.addAll(addresses);
        b.putExtra(extra, all.toArray(new String[0]));
    }
}
