/*
 * Long preference bound to one key with no getter step: get returns the stored long or the
 * default, -1 unless the three-argument constructor sets another.
 */
package co.ralverio.android.sdk.library.preferences.types;

import co.ralverio.android.sdk.library.preferences.SharedPreferenceHelper;

public class LongPreference {
    private long defaultValue = -1L;
    private String name;
    SharedPreferenceHelper mSharedPreferences;

    public LongPreference(SharedPreferenceHelper sharedPreferences, String name) {
        this.name = name;
        this.mSharedPreferences = sharedPreferences;
    }

    public long get() {
        return this.mSharedPreferences.getLong(this.name, this.defaultValue);
    }

    public long getDefault() {
        return this.defaultValue;
    }

    /**
     * The helper commits at once, so a following get with the same key in the same preferences
     * file sees the value.
     */
    public void set(long value) {
        this.mSharedPreferences.putLong(this.name, value);
    }

    public LongPreference(SharedPreferenceHelper sharedPreferences, String name, long defaultValue) {
        this.name = name;
        this.mSharedPreferences = sharedPreferences;
        this.defaultValue = defaultValue;
    }
}
