package app.ui;

import android.content.Intent;
import android.preference.Preference;
import android.provider.MediaStore;

import com.bribera.browserhub.R;
import app.util.SettingsFlags;
import app.util.ThemeFlags;

/**
 * Replaces the current settings list in place with the look screen: dark theme and the drawer
 * image.
 */
public class LookClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment fragment;

    public LookClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.getPreferenceScreen().removeAll();
        fragment.addPreferencesFromResource(R.xml.look);
        fragment.getActivity().setTitle(preference.getTitle());

        fragment.findPreference("dark_theme").setOnPreferenceChangeListener((p, value) -> {
            ThemeFlags.darkTheme = (Boolean) value;
            return true;
        });
        // The capture's result is saved by SettingsFragment.onActivityResult (request code 1)
        fragment.findPreference("drawer_image").setOnPreferenceClickListener(p -> {
            fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
            return true;
        });

        SettingsFlags.lookScreenOpen = true;
        SettingsFlags.advancedScreenOpen = false;
        return true;
    }
}
