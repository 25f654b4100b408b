/*
 * Reacts to a change of the home_page preference. Choosing "custom" opens a prompt inflated from
 * R.layout.promt. Its OK button hands the EditText to HomePageSaveListener, and its cancel button
 * uses CancelListener. Any other value writes "default" to home_page at once.
 */
package app.ui;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.bribera.browserhub.R;

/**
 * The {@link android.preference.Preference.OnPreferenceChangeListener} to show the custom
 * homepage dialog
 */
public class CustomHomePageListener implements Preference.OnPreferenceChangeListener {

    public final SettingsScreenListener owner;
    public final Preference preference;

    public CustomHomePageListener(SettingsScreenListener owner, Preference preference) {
        this.owner = owner;
        this.preference = preference;
    }

    @SuppressWarnings("TypeMayBeWeakened")
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        // Only the exact string "custom" opens the prompt. Every other choice resets the stored
        // home page to "default".
        if (newValue.toString().equals("custom")) {
            final Activity activity = owner.fragment.getActivity();
            View promptsView = LayoutInflater.from(activity).inflate(R.layout.promt, null);
            b.b.a.m.a_2 alertDialogBuilder = new b.b.a.m.a_2(activity);
            alertDialogBuilder.a(promptsView);

            final EditText editText = promptsView.findViewById(R.id.editTextDialogUserInput);
            alertDialogBuilder.a.r = false;
            alertDialogBuilder.b(R.string.ok, new HomePageSaveListener(this, editText));
            alertDialogBuilder.a(R.string.cancel, new CancelListener(this));

            b.b.a.m alertDialog = alertDialogBuilder.a();
            alertDialog.show();
        } else {
            // commit() writes synchronously, and the stored value is "default" whichever
            // non-custom value was picked.
            PreferenceManager.getDefaultSharedPreferences(owner.fragment.getActivity())
                    .edit()
                    .putString("home_page", "default")
                    .commit();
            this.preference.setDefaultValue("default");
        }
        // Returning true accepts the change in both branches.
        return true;
    }
}
