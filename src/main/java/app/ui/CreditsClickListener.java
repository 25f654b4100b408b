/*
 * Preference click handler that shows the credits text in a scrollable dialog with a bold,
 * centered title. It builds a title TextView and a body TextView wrapped in a ScrollView. It picks
 * the builder's style from ThemeFlags.darkTheme, places the scroll view into the builder's
 * AlertController.AlertParams and finally calls b() on the builder.
 */
package app.ui;

import android.graphics.Typeface;
import android.preference.Preference;
import android.view.Gravity;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.bribera.browserhub.R;
import app.util.ThemeFlags;

public class CreditsClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment fragment;

    public CreditsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        TextView textView = new TextView(fragment.getActivity());
        final TextView title = new TextView(fragment.getActivity());
        ScrollView scrollView = new ScrollView(fragment.getActivity());
        textView.setText(R.string.about_credits_content);
        textView.setTextSize(18);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        title.setText(fragment.getResources().getString(R.string.credits));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        // The ScrollView holds only the body text view, since a ScrollView accepts a single direct
        // child.
        scrollView.addView(textView);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        b.b.a.m.a_2 adBuilder;
        // The branches differ only in the style given to the builder constructor. Both set the
        // same title and pass android.R.string.ok with a null listener.
        if (ThemeFlags.darkTheme) {
            // We're using a black theme
            adBuilder = new b.b.a.m.a_2(fragment.getActivity(), R.style.blackDialogTheme);
            adBuilder.a.g = title;
            adBuilder.b(android.R.string.ok, null);
        } else {
            // Default dialog theme
            adBuilder = new b.b.a.m.a_2(fragment.getActivity());
            adBuilder.a.g = title;
            adBuilder.b(android.R.string.ok, null);
        }

        // Put the scrolling credits directly into the dialog parameters
        AlertController.AlertParams p = adBuilder.a;
        p.z = scrollView;
        p.y = 0;
        p.E = false;
        adBuilder.b();
        // Returning true marks the preference click as handled.
        return true;
    }
}
