/*
 * Thin wrapper over one named SharedPreferences file, fetched again from the context on each call.
 * Its typed getters take a default, and its setters commit each value at once.
 */
package co.ralverio.android.sdk.library.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceHelper {
    private Context mContext;
    private String mName;

    public SharedPreferenceHelper(Context context, String name) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.mName = name;
    }

    private SharedPreferences.Editor getEditor() {
        // Every setter gets a new editor and calls commit, which writes synchronously before
        // returning; the returned success flag is ignored.
        return this.getPrefs().edit();
    }

    private SharedPreferences getPrefs() {
        // 4 = MODE_MULTI_PROCESS
        return this.mContext.getSharedPreferences(this.mName, 4);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.getPrefs().getBoolean(key, defaultValue);
    }

    public int getInteger(String key, int defaultValue) {
        return this.getPrefs().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return this.getPrefs().getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        try {
            return this.getPrefs().getString(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public void putBoolean(String key, boolean value) {
        this.getEditor().putBoolean(key, value).commit();
    }

    public void putInteger(String key, int value) {
        this.getEditor().putInt(key, value).commit();
    }

    public void putLong(String key, long value) {
        this.getEditor().putLong(key, value).commit();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = this.getEditor();
        // A null value deletes the key, so later reads return the caller's default.
        if (value == null) {
            editor.remove(key);
            editor.commit();
        } else {
            editor.putString(key, value).commit();
        }

    }
}
