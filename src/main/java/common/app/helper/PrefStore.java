/*
 * Stores strings in the private "app_store" preferences. Each getInstance call makes a new
 * wrapper, built on the application context. A missing key reads as an empty string, not null.
 */
package common.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string store over the app's SharedPreferences. A missing key reads as "".
 */
public class PrefStore {
    private final SharedPreferences prefs;

    private PrefStore(Context context) {
        prefs = context.getSharedPreferences("app_store", Context.MODE_PRIVATE);
    }

    public static PrefStore getInstance(Context context) {
        // Uses the application context so the wrapper never holds on to an activity.
        return new PrefStore(context.getApplicationContext());
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background; a getString in the same process sees the new
        // value at once.
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }
}
