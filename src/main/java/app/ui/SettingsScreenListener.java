/*
 * On click, replaces the fragment's settings with the advanced screen from R.xml.settings3. It
 * sets the activity title from the stored preference and attaches the home page, export and import
 * handlers to the new preferences. It then records in SettingsFlags that the advanced screen is
 * open and the look screen closed.
 */
package app.ui;

import android.preference.Preference;

import com.bribera.browserhub.R;
import app.util.SettingsFlags;

public class SettingsScreenListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment fragment;
    public final Preference preference;

    public SettingsScreenListener(SettingsFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Everything is removed first so the earlier screen's preferences are not listed beside
        // the new ones. The findPreference lookups below need the new XML to be added already.
        fragment.getPreferenceScreen().removeAll();
        fragment.addPreferencesFromResource(R.xml.settings3);
        // Uses the preference stored at construction, not the clicked argument.
        fragment.getActivity().setTitle(this.preference.getTitle());

        Preference homePagePreference = fragment.findPreference("home_page");
        homePagePreference.setOnPreferenceChangeListener(
                new CustomHomePageListener(this, homePagePreference));

        Preference exportPreference = fragment.findPreference("export");
        exportPreference.setOnPreferenceClickListener(new ExportClickListener(this));

        Preference importPreference = fragment.findPreference("import");
        importPreference.setOnPreferenceClickListener(new ImportClickListener(this));

        SettingsFlags.advancedScreenOpen = true;
        SettingsFlags.lookScreenOpen = false;
        return true;
    }
}
