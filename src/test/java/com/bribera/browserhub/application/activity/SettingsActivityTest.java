/*
 * Drives SettingsActivity's settings fragment by calling preference listeners directly, then
 * checks what they leave behind: the dark-theme flag, a camera request and saved drawer PNG, back
 * navigation, a typed home page, and bookmarks exported to and merged back from a folder. setUp
 * builds a fresh activity per test. find and press reach preferences in the fragment at
 * android.R.id.content, and tap clicks a named row in a dialog's lists.
 */
package com.bribera.browserhub.application.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.bribera.browserhub.application.activity.MainActivityTest.click;
import static com.bribera.browserhub.application.activity.MainActivityTest.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.bribera.browserhub.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.*;
import java.util.HashMap;
import java.util.Map;

import app.ui.SettingsFragment;
import app.util.ThemeFlags;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    SettingsActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Looks the key up in the SettingsFragment placed at android.R.id.content; an unknown key
     * gives null, and press then fails with a NullPointerException.
     */
    Preference find(String key) {
        return ((SettingsFragment) activity.getFragmentManager()
                .findFragmentById(android.R.id.content)).findPreference(key);
    }

    /**
     * Calls the click listener itself instead of performing a click, passing the preference it
     * came from; a preference with no click listener fails here.
     */
    void press(String key) {
        find(key).getOnPreferenceClickListener().onPreferenceClick(find(key));
    }

    @Test
    public void lookSetsTheDarkThemeAndSavesTheDrawerImage() throws Exception {
        press("look");
        Preference dark = find("dark_theme");
        // Only the change listener runs, not the preference's own update, so the test checks the
        // listener's effect on the static ThemeFlags.darkTheme.
        dark.getOnPreferenceChangeListener().onPreferenceChange(dark, true);
        assertTrue(ThemeFlags.darkTheme);
        press("drawer_image");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // No camera runs, so the fragment gets the result by hand: request code 1, result code -1
        // (RESULT_OK) and a 4×4 bitmap under the data extra.
        activity.getFragmentManager().findFragmentById(android.R.id.content)
                .onActivityResult(1, -1, new Intent().putExtra("data", image));
        File saved = new File(activity.getFilesDir(), "drawer_image.png");
        // The PNG may be written after onActivityResult returns, so this polls up to 50 times at
        // 100 ms, about 5 seconds, before the assertion fails.
        for (int i = 0; i < 50 && saved.length() == 0; i++) {
            Thread.sleep(100);
        }
        assertTrue(saved.length() > 0);
    }

    @Test
    public void backReturnsToTheMainListThenCloses() {
        press("second");
        activity.onBackPressed();
        // Runs what the back press posted to the main looper, so the main list is back in place
        // before credits is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        press("credits");
        assertTrue(dialog().isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customHomePageIsSaved() {
        press("second");
        Preference homePage = find("home_page");
        // The custom choice opens an input dialog; the saved value is the address typed there, not
        // the word custom.
        homePage.getOnPreferenceChangeListener().onPreferenceChange(homePage, "custom");
        ((EditText) dialog().findViewById(R.id.editTextDialogUserInput)).setText("https://home.org/");
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://home.org/", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("home_page", null));
    }

    @Test
    public void bookmarksAreExportedIntoAFolderAndImported() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "saved");
        folder.mkdirs();
        File bookmarks = new File(activity.getFilesDir(), "bookmarks.oi");
        write(bookmarks, Map.of("A", "https://a.org/"));
        press("second");
        press("export");
        tap(dialog().getWindow().peekDecorView(), "saved");
        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        File exported = new File(folder, "bookmarks.oi");
        assertTrue(exported.exists());

        write(exported, Map.of("B", "https://b.org/"));
        press("import");
        tap(dialog().getWindow().peekDecorView(), "saved");
        tap(dialog().getWindow().peekDecorView(), "bookmarks.oi");
        try (ObjectInputStream input = new ObjectInputStream(new FileInputStream(bookmarks))) {
            assertEquals(Map.of("A", "https://a.org/", "B", "https://b.org/"), input.readObject());
        }
        assertFalse(dialog().isShowing());
    }

    /**
     * Searches the view tree depth first and clicks the first row of a ListView whose adapter item
     * equals name; a match returns only from that list, so sibling lists are still searched, and
     * no match clicks nothing.
     */
    static void tap(View view, String name) {
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i).equals(name)) {
                    list.performItemClick(null, i, 0);
                    return;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tap(((ViewGroup) view).getChildAt(i), name);
            }
        }
    }

    static void write(File file, Map<String, String> map) throws Exception {
        try (ObjectOutputStream output = new ObjectOutputStream(new FileOutputStream(file))) {
            output.writeObject(new HashMap<>(map));
        }
    }
}
