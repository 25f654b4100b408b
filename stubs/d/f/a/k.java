// Stand-in for a bottom-sheet alert dialog library (shrunk name d.f.a.k): a dialog with a title,
// a message and its builder's buttons, shown at the bottom of the screen.
package d.f.a;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class k extends Dialog {

    /** The dialog's style. */
    public enum d_2 {
        BOTTOM_SHEET
    }

    /** A button's kind, with the id its listener is given. */
    public enum c_2 {
        POSITIVE(DialogInterface.BUTTON_POSITIVE);

        public final int which;

        c_2(int which) {
            this.which = which;
        }
    }

    /** A button's alignment; justified buttons fill the width. */
    public enum a_2 {
        JUSTIFIED
    }

    public static class b_2 {
        public final CharSequence text;
        /** Text and background colours; -1 keeps the default. */
        public final int textColor;
        public final int backgroundColor;
        public final c_2 type;
        public final a_2 alignment;
        public final DialogInterface.OnClickListener listener;

        public b_2(Context context, CharSequence text, int textColor, int backgroundColor, c_2 type, a_2 alignment, DialogInterface.OnClickListener listener) {
            this.text = text;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.type = type;
            this.alignment = alignment;
            this.listener = listener;
        }
    }

    public static class e_2 {
        public Context a;
        /** Title colour, title, message, message colour, style. */
        public int b;
        public CharSequence g;
        public CharSequence f;
        public int h;
        public d_2 m;
        public DialogInterface.OnDismissListener u;
        public final List<b_2> buttons = new ArrayList<>();
        /** The dialog's theme; 0 for the default. */
        public int theme;

        public e_2(Context context) {
            this.a = context;
        }

        public static List<b_2> a(e_2 builder) {
            return builder.buttons;
        }

        public static int c(e_2 builder) {
            return builder.theme;
        }
    }

    public k(Context context, Object unused) {
        super(context);
    }

    public k(Context context, int theme, Object unused) {
        super(context, theme);
    }

    /** Fills the dialog from the builder. */
    public static void a(k dialog, e_2 builder) {
        Context context = builder.a;
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText(builder.g);
        title.setTextColor(builder.b);
        title.setTextSize(20);
        content.addView(title);
        TextView message = new TextView(context);
        message.setText(builder.f);
        message.setTextColor(builder.h);
        content.addView(message);
        for (b_2 button : builder.buttons) {
            Button view = new Button(context);
            view.setText(button.text);
            if (button.textColor != -1) {
                view.setTextColor(button.textColor);
            }
            if (button.backgroundColor != -1) {
                view.setBackgroundColor(button.backgroundColor);
            }
            view.setOnClickListener(v -> button.listener.onClick(dialog, button.type.which));
            content.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        if (builder.m == d_2.BOTTOM_SHEET) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
