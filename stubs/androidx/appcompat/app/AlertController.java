// Stand-in for AppCompat's AlertController: only its AlertParams, what an AlertDialog builder
// (b.b.a.m.a_2) collects before it creates the dialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Unlike AppCompat's, this class has no dialog logic, and AlertParams lacks the apply method that
 * copies values across.
 */
public class AlertController {

    public static class AlertParams {
        public final Context context;
        /** Title. */
        public CharSequence f;
        /** Custom title view, shown instead of the title. */
        public View g;
        /** Whether back and outside touches cancel the dialog. */
        public boolean r = true;
        /** Content layout resource, used when no content view is set. */
        public int y;
        /** Content view. */
        public View z;
        /** Whether the content view has its own spacing (unused by the framework dialog). */
        public boolean E;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;

        public AlertParams(Context context) {
            this.context = context;
        }
    }
}
