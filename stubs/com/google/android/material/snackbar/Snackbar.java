// Stand-in for Material's Snackbar: a bar with a message and an action button at the bottom of
// the window's content, removed after the duration (the action removes it at once).
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final ViewGroup parent;
    public final LinearLayout view;
    public final int duration;

    private Snackbar(View anchor, CharSequence text, int duration) {
        // Always uses the window's content view, whereas Material first walks up from the view
        // looking for a CoordinatorLayout.
        this.parent = anchor.getRootView().findViewById(android.R.id.content);
        this.duration = duration;
        view = new LinearLayout(anchor.getContext());
        view.setBackgroundColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER_VERTICAL);
        TextView message = new TextView(anchor.getContext());
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setPadding(32, 32, 32, 32);
        view.addView(message, new LinearLayout.LayoutParams(0, -2, 1));
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        Button action = new Button(view.getContext());
        action.setText(text);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            parent.removeView(view);
        });
        view.addView(action);
        return this;
    }

    /** Shows the bar. */
    public void f() {
        parent.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        if (duration != LENGTH_INDEFINITE) {
            // Any duration other than LENGTH_SHORT gives 2750 ms here, while Material takes a
            // positive value as milliseconds.
            view.postDelayed(() -> parent.removeView(view), duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }
}
