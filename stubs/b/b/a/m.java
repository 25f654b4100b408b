// Stand-in for AppCompat's AlertDialog (shrunk name b.b.a.m) and its Builder (a_2): the
// framework's AlertDialog, filled from the builder's AlertParams.
package b.b.a;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

public class m extends android.app.AlertDialog {

    public m(Context context, int theme) {
        super(context, theme);
    }

    public static class a_2 {
        public final AlertController.AlertParams a;
        public final int theme;

        public a_2(Context context) {
            this(context, 0);
        }

        public a_2(Context context, int theme) {
            this.a = new AlertController.AlertParams(context);
            this.theme = theme;
        }

        /** Sets the content view. */
        public a_2 a(View view) {
            a.z = view;
            a.y = 0;
            a.E = false;
            return this;
        }

        /** Sets the positive button. */
        public a_2 b(int text, DialogInterface.OnClickListener listener) {
            a.positiveText = a.context.getText(text);
            a.positiveListener = listener;
            return this;
        }

        /** Sets the negative button. */
        public a_2 a(int text, DialogInterface.OnClickListener listener) {
            return a(a.context.getText(text), listener);
        }

        /** Sets the negative button. */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            a.negativeText = text;
            a.negativeListener = listener;
            return this;
        }

        /** Creates the dialog. */
        public m a() {
            // Only the title, view, positive and negative buttons and cancelable flag are copied
            // here; AppCompat's create also applies the message, icon, neutral button, items and
            // the cancel, dismiss and key listeners.
            m dialog = new m(a.context, theme);
            if (a.g != null) {
                dialog.setCustomTitle(a.g);
            } else if (a.f != null) {
                dialog.setTitle(a.f);
            }
            if (a.z != null) {
                dialog.setView(a.z);
            } else if (a.y != 0) {
                dialog.setView(View.inflate(a.context, a.y, null));
            }
            if (a.positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, a.positiveText, a.positiveListener);
            }
            if (a.negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.negativeText, a.negativeListener);
            }
            dialog.setCancelable(a.r);
            return dialog;
        }

        /** Creates and shows the dialog. */
        public m b() {
            m dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
