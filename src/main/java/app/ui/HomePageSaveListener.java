/*
 * OK-button handler for the custom home page prompt that stores the EditText's text as the
 * home_page preference. It reaches the activity through the chain of owners:
 * CustomHomePageListener, then SettingsScreenListener, then its fragment.
 */
package app.ui;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.EditText;

/**
 * The {@link android.content.DialogInterface.OnClickListener} that saves a custom home page into
 * preferences
 */
public class HomePageSaveListener implements DialogInterface.OnClickListener {

    public final CustomHomePageListener owner;
    public final EditText input;

    public HomePageSaveListener(CustomHomePageListener owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }

    /**
     * The text is stored exactly as typed, with no trimming or URL check, and commit() writes it
     * synchronously.
     */
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // Save the new home page
        PreferenceManager.getDefaultSharedPreferences(owner.owner.fragment.getActivity())
                .edit()
                .putString("home_page", input.getText().toString())
                .commit();
    }
}
