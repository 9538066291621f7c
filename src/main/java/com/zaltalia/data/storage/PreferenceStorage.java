/*
 * Thin wrapper over one SharedPreferences instance. Reads pass the caller's default through for
 * missing keys. Each write opens its own editor and applies it.
 */
package com.zaltalia.data.storage;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Key/value settings of the app (the environment switch, one-time hints), kept in the app's
 * SharedPreferences.
 */
@Singleton
public class PreferenceStorage {

    private final SharedPreferences preferences;

    @Inject
    public PreferenceStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after the put already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
