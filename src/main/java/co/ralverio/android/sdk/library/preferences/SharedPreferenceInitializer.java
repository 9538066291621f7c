/*
 * Base for classes that declare typed preferences over one SharedPreferenceHelper. Each protected
 * factory method is named after the type it returns and passes the shared helper plus a key to the
 * matching constructor. The overloads choose a default, a Getter that rewrites the read value, a
 * DefaultGenerator, or a list of allowed values. Any default left out stays at that type's own
 * value.
 */
package co.ralverio.android.sdk.library.preferences;

import co.ralverio.android.sdk.library.preferences.types.BooleanPreference;
import co.ralverio.android.sdk.library.preferences.types.DoublePreference;
import co.ralverio.android.sdk.library.preferences.types.IntegerPreference;
import co.ralverio.android.sdk.library.preferences.types.LongPreference;
import co.ralverio.android.sdk.library.preferences.types.StringPreference;

public class SharedPreferenceInitializer {
    private SharedPreferenceHelper mPreferenceHelper;

    public SharedPreferenceInitializer(SharedPreferenceHelper preferenceHelper) {
        this.mPreferenceHelper = preferenceHelper;
    }

    /**
     * No default is taken here, so a missing key reads as false before the getter sees it.
     */
    protected BooleanPreference BooleanPreference(String name, BooleanPreference.Getter getter) {
        return new BooleanPreference(this.mPreferenceHelper, name, getter);
    }

    protected DoublePreference DoublePreference(String name, Double defaultValue) {
        // Unboxes the argument, so a null Double throws NullPointerException here.
        return new DoublePreference(this.mPreferenceHelper, name, defaultValue.doubleValue());
    }

    protected IntegerPreference IntegerPreference(String name, int defaultValue, IntegerPreference.Getter getter) {
        return new IntegerPreference(this.mPreferenceHelper, name, defaultValue, getter);
    }

    protected LongPreference LongPreference(String name, long defaultValue) {
        return new LongPreference(this.mPreferenceHelper, name, defaultValue);
    }

    protected StringPreference StringPreference(String name, StringPreference.Getter getter) {
        return new StringPreference(this.mPreferenceHelper, name, getter);
    }

    protected BooleanPreference BooleanPreference(String name, boolean defaultValue) {
        return new BooleanPreference(this.mPreferenceHelper, name, defaultValue);
    }

    protected DoublePreference DoublePreference(String name) {
        return new DoublePreference(this.mPreferenceHelper, name);
    }

    /**
     * The default stays -1, so with nothing stored the getter receives -1.
     */
    protected IntegerPreference IntegerPreference(String name, IntegerPreference.Getter getter) {
        return new IntegerPreference(this.mPreferenceHelper, name, getter);
    }

    protected LongPreference LongPreference(String name) {
        return new LongPreference(this.mPreferenceHelper, name);
    }

    /**
     * The generator runs on every get and replaces the null default only while it returns without
     * throwing.
     */
    protected StringPreference StringPreference(String name, StringPreference.DefaultGenerator defaultGenerator) {
        return new StringPreference(this.mPreferenceHelper, name, defaultGenerator);
    }

    protected BooleanPreference BooleanPreference(String name) {
        return new BooleanPreference(this.mPreferenceHelper, name);
    }

    protected IntegerPreference IntegerPreference(String name, int defaultValue) {
        return new IntegerPreference(this.mPreferenceHelper, name, defaultValue);
    }

    /**
     * A stored value outside allowedValues reads back as defaultValue; an empty array disables the
     * check.
     */
    protected StringPreference StringPreference(String name, String[] allowedValues, String defaultValue) {
        return new StringPreference(this.mPreferenceHelper, name, allowedValues, defaultValue);
    }

    protected IntegerPreference IntegerPreference(String name) {
        return new IntegerPreference(this.mPreferenceHelper, name);
    }

    /**
     * A bare null as the second argument matches this, the Getter and the DefaultGenerator
     * overloads at once and does not compile; cast it to pick one.
     */
    protected StringPreference StringPreference(String name, String defaultValue) {
        return new StringPreference(this.mPreferenceHelper, name, defaultValue);
    }

    protected StringPreference StringPreference(String name, String defaultValue, StringPreference.Getter getter) {
        return new StringPreference(this.mPreferenceHelper, name, defaultValue, getter);
    }

    protected StringPreference StringPreference(String name) {
        return new StringPreference(this.mPreferenceHelper, name);
    }
}
