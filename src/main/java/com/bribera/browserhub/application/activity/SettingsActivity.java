/*
 * Reads the saved dark-theme choice into ThemeFlags.darkTheme, then puts a SettingsFragment in the
 * content view. The static SettingsFlags booleans mark whether the look or advanced screen is
 * open. onBackPressed reads them, so Back first returns to the main list and only leaves the
 * activity from there.
 */
package com.bribera.browserhub.application.activity;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.bribera.browserhub.R;

import app.ui.SettingsFragment;
import app.util.SettingsFlags;
import app.util.ThemeFlags;

/**
 * Hosts the settings; back from the look or advanced screen returns to the main list.
 */
public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before showMainList creates the fragment; a preference that was never saved counts
        // as false.
        ThemeFlags.darkTheme = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("dark_theme", false);
        showMainList();
    }

    public void showMainList() {
        // Both flags are cleared, so the next Back leaves the activity instead of rebuilding the
        // list.
        SettingsFlags.advancedScreenOpen = false;
        SettingsFlags.lookScreenOpen = false;
        setTitle(R.string.settings);
        // replace, not add, so each call leaves exactly one fragment in the content view.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment()).commit();
    }

    @Override
    public void onBackPressed() {
        if (SettingsFlags.advancedScreenOpen || SettingsFlags.lookScreenOpen) {
            showMainList();
        } else {
            super.onBackPressed();
        }
    }
}
