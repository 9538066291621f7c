/*
 * Boolean preference bound to one key, read through SharedPreferenceHelper with a default and an
 * optional Getter that post-processes every read.
 */
package co.ralverio.android.sdk.library.preferences.types;

import co.ralverio.android.sdk.library.preferences.SharedPreferenceHelper;

public class BooleanPreference {
    /**
     * Stays false unless the three-argument boolean constructor sets it; the Getter constructor
     * does not.
     */
    private Boolean defaultValue = false;
    private String name;
    SharedPreferenceHelper mSharedPreferences;
    private Getter getter;

    public BooleanPreference(SharedPreferenceHelper sharedPreferences, String name) {
        this.name = name;
        this.mSharedPreferences = sharedPreferences;
    }

    public boolean get() {
        boolean r = this.mSharedPreferences.getBoolean(this.name, this.defaultValue);
        if (this.getter != null) {
            try {
                // An exception from the getter is swallowed and the unprocessed value is returned.
                // Example: nothing stored and a getter returning !value gives true.
                r = this.getter.generate(r);
            } catch (Exception e) {
            }
        }

        return r;
    }

    public boolean getDefault() {
        return this.defaultValue;
    }

    public void set(boolean value) {
        this.mSharedPreferences.putBoolean(this.name, value);
    }

    public BooleanPreference(SharedPreferenceHelper preferenceHelper, String name, boolean defaultValue) {
        this(preferenceHelper, name);
        this.defaultValue = defaultValue;
    }

    public BooleanPreference(SharedPreferenceHelper preferenceHelper, String name, Getter getter) {
        this(preferenceHelper, name);
        this.getter = getter;
    }

    public interface Getter {
        boolean generate(boolean value);
    }
}
