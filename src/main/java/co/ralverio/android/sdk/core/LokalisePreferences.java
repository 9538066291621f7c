package co.ralverio.android.sdk.core;

import android.content.Context;

import co.ralverio.android.sdk.library.preferences.SharedPreferenceHelper;
import co.ralverio.android.sdk.library.preferences.SharedPreferenceInitializer;
import co.ralverio.android.sdk.library.preferences.types.LongPreference;
import co.ralverio.android.sdk.library.preferences.types.StringPreference;

public class LokalisePreferences extends SharedPreferenceInitializer {
    public static final String PREFERENCE_NAME = "lokalise_sdk_preferences";

    /**
     * Version of the stored bundle; 0 when none is stored.
     */
    public final LongPreference BUNDLE_ID = LongPreference("BUNDLE_ID", 0L);
    /**
     * App version code the stored translations belong to.
     */
    public final StringPreference CURRENT_APP_BUILD = StringPreference("CURRENT_APP_BUILD");
    /**
     * Language set with LokaliseSDK.setLocale; null when none was set.
     */
    public final StringPreference LANG_OVERRIDE = StringPreference("LANG_OVERRIDE");
    public final StringPreference LANG_OVERRIDE_COUNTRY = StringPreference("LANG_OVERRIDE_COUNTRY", "");

    public LokalisePreferences(Context context) {
        super(new SharedPreferenceHelper(context, PREFERENCE_NAME));
    }
}
