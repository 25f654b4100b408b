/*
 * Settings screen built from R.xml.settings, wiring the look, second and credits preferences to
 * their click handlers. onActivityResult takes a bitmap from the "data" extra of a result with
 * request code 1. It saves that bitmap on a separate thread through SaveImageTask.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.util.Log;

import com.bribera.browserhub.R;

/**
 * The preference fragment, which we use for settings
 */
@SuppressWarnings("WeakerAccess")
public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A missing extras bundle throws here and is caught and logged.
        if ((requestCode == 1) && (data != null)) {
            try {
                final Bitmap bitmap = data.getExtras().getParcelable("data");
                // A new thread per result keeps the file write off the main thread.
                Thread thread = new Thread(new SaveImageTask(this, bitmap));
                thread.start();
            } catch (Exception e) {
                Log.d("ERROR", e.toString());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);

        Preference theme = findPreference("look");
        theme.setOnPreferenceClickListener(new LookClickListener(this));

        Preference advanced = findPreference("second");
        // "second" swaps in the advanced screen through SettingsScreenListener, which keeps this
        // preference for its title.
        advanced.setOnPreferenceClickListener(new SettingsScreenListener(this, advanced));

        Preference credits = findPreference("credits");
        credits.setOnPreferenceClickListener(new CreditsClickListener(this));
    }
}
