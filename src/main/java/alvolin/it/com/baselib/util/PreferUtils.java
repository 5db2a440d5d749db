/*
 * Reads and writes string, boolean and float values in the default shared preferences. The
 * preferences are opened through the application's GlobalContext on every call.
 */
package alvolin.it.com.baselib.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import alvolin.it.com.baselib.base.dm.GlobalContext;

/**
 * The app's default shared preferences.
 */
public class PreferUtils {
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(GlobalContext.getInstance());
    }

    public static void put(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    /**
     * A getter of a different type than the stored value throws ClassCastException, for example
     * reading with getString a key written by put(key, true).
     */
    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return prefs().getFloat(key, defValue);
    }
}
