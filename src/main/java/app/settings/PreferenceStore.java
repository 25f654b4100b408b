/*
 * Wraps the app's default SharedPreferences with one shared editor; init must run before the other
 * methods, or they throw NullPointerException.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {
    public static final PreferenceStore instance = new PreferenceStore();

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously, so the value is stored when putString returns.
        editor.commit();
    }
}
