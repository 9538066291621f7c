/*
 * Integer preference bound to one key, with a default of -1 unless one is given and an optional
 * Getter applied to every read.
 */
package co.ralverio.android.sdk.library.preferences.types;

import co.ralverio.android.sdk.library.preferences.SharedPreferenceHelper;

public class IntegerPreference {
    private Integer defaultValue = -1;
    private String name;
    SharedPreferenceHelper mSharedPreferences;
    private Getter getter;

    public IntegerPreference(SharedPreferenceHelper sharedPreferences, String name) {
        this.name = name;
        this.mSharedPreferences = sharedPreferences;
    }

    public int get() {
        // Delegates so that get and get(int) share the getter step.
        return this.get(this.defaultValue.intValue());
    }

    public int getDefault() {
        return this.defaultValue.intValue();
    }

    public void set(int value) {
        this.mSharedPreferences.putInteger(this.name, value);
    }

    /**
     * The caller's def replaces the stored default for this read only, and it is what the getter
     * sees when the key is missing. Example: with nothing stored and a getter adding 1, get(5)
     * returns 6 while get() returns 0.
     */
    public int get(int def) {
        int r = this.mSharedPreferences.getInteger(this.name, def);
        if (this.getter != null) {
            try {
                // A throwing getter leaves r as read.
                r = this.getter.generate(r);
            } catch (Exception e) {
            }
        }

        return r;
    }

    public IntegerPreference(SharedPreferenceHelper sharedPreferences, String name, int defaultValue) {
        this.name = name;
        this.mSharedPreferences = sharedPreferences;
        this.defaultValue = defaultValue;
    }

    public IntegerPreference(SharedPreferenceHelper sharedPreferences, String name, Getter getter) {
        this.name = name;
        this.mSharedPreferences = sharedPreferences;
        this.getter = getter;
    }

    public IntegerPreference(SharedPreferenceHelper sharedPreferences, String name, int defaultValue, Getter getter) {
        this.name = name;
        this.mSharedPreferences = sharedPreferences;
        this.defaultValue = defaultValue;
        this.getter = getter;
    }

    public interface Getter {
        int generate(int value);
    }
}
