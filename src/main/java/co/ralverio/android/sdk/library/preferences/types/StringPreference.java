/*
 * String preference bound to one key. It resolves a default, reads the stored value, passes it
 * through an optional Getter and then checks it against an optional list of allowed values. The
 * two static getters normalize case and pass null through unchanged.
 */
package co.ralverio.android.sdk.library.preferences.types;

import co.ralverio.android.sdk.library.preferences.SharedPreferenceHelper;

import java.util.Arrays;

public class StringPreference {
    public static Getter UpperCaseGetter = new Getter() {
        @Override
        public String generate(String input) {
            return input != null ? input.toUpperCase() : input;
        }
    };

    public static Getter LowerCaseGetter = new Getter() {
        @Override
        public String generate(String input) {
            return input != null ? input.toLowerCase() : input;
        }
    };

    /**
     * getDefault returns only this field, never the DefaultGenerator result.
     */
    private String defaultValue = null;
    private String name;
    SharedPreferenceHelper mSharedPreferences;
    private Getter getter;
    private DefaultGenerator defaultGenerator;
    private String[] allowedValues;

    public StringPreference(SharedPreferenceHelper sharedPreferences, String name) {
        this.name = name;
        this.mSharedPreferences = sharedPreferences;
    }

    public String get() {
        String d = this.defaultValue;
        if (this.defaultGenerator != null) {
            try {
                // Recomputed on every get; if it throws, the fixed defaultValue is used instead.
                d = this.defaultGenerator.generate();
            } catch (Exception e) {
            }
        }

        return this.get(d);
    }

    public String getDefault() {
        return this.defaultValue;
    }

    public void set(String value) {
        // A null value removes the key, so the next get falls back to the default.
        this.mSharedPreferences.putString(this.name, value);
    }

    public StringPreference(SharedPreferenceHelper preferenceHelper, String name, String[] allowedValues, String defaultValue) {
        // Only this constructor sets allowedValues, and it leaves the getter unset.
        this(preferenceHelper, name, defaultValue);
        this.allowedValues = allowedValues;
    }

    public String get(String defaultVal) {
        String s = this.mSharedPreferences.getString(this.name, defaultVal);
        if (this.getter != null) {
            try {
                s = this.getter.generate(s);
            } catch (Exception e) {
            }
        }

        // The fallback defaultVal is returned as given, without the getter, and a null result is
        // rejected unless the array holds null. Example: allowed {"a","b"}, stored "c" and default
        // "a" return "a"; an empty or null array accepts any value.
        return this.allowedValues != null && this.allowedValues.length > 0 && !Arrays.asList(this.allowedValues).contains(s) ? defaultVal : s;
    }

    public StringPreference(SharedPreferenceHelper preferenceHelper, String name, String defaultValue) {
        this(preferenceHelper, name);
        this.defaultValue = defaultValue;
    }

    public StringPreference(SharedPreferenceHelper preferenceHelper, String name, String defaultValue, Getter getter) {
        this(preferenceHelper, name, defaultValue);
        this.getter = getter;
    }

    public StringPreference(SharedPreferenceHelper preferenceHelper, String name, DefaultGenerator defaultGenerator) {
        this(preferenceHelper, name);
        this.defaultGenerator = defaultGenerator;
    }

    public StringPreference(SharedPreferenceHelper preferenceHelper, String name, Getter getter) {
        this(preferenceHelper, name);
        this.getter = getter;
    }

    public interface DefaultGenerator {
        String generate();
    }

    public interface Getter {
        String generate(String value);
    }
}
