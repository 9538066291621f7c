/*
 * Double preference kept as a string under one key, since the helper has no double accessor; a
 * missing key yields the default.
 */
package co.ralverio.android.sdk.library.preferences.types;

import co.ralverio.android.sdk.library.preferences.SharedPreferenceHelper;

public class DoublePreference {
    private Double defaultValue = 0.0D;
    private String name;
    SharedPreferenceHelper mSharedPreferences;

    public DoublePreference(SharedPreferenceHelper sharedPreferences, String name) {
        this.name = name;
        this.mSharedPreferences = sharedPreferences;
    }

    public Double get() {
        Double d = this.defaultValue;
        String s = this.mSharedPreferences.getString(this.name, (String) null);
        // Stored text that is not a number makes parseDouble throw NumberFormatException to the
        // caller; a non-string value reads as null and gives the default.
        return s != null ? Double.valueOf(Double.parseDouble(s)) : d;
    }

    public Double getDefault() {
        return this.defaultValue;
    }

    public void set(Double value) {
        this.mSharedPreferences.putString(this.name, value.toString());
    }

    public DoublePreference(SharedPreferenceHelper sharedPreferences, String name, double defaultValue) {
        this.name = name;
        this.mSharedPreferences = sharedPreferences;
        this.defaultValue = Double.valueOf(defaultValue);
    }
}
