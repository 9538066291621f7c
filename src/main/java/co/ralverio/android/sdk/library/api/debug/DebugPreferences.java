/*
 * Keeps one boolean setting, API_LOG, which is false until set. It lives in a shared-preferences
 * file of its own named "api_debug", separate from the SDK's translation preferences, and is
 * reached through the SharedPreferenceHelper passed to the base class.
 */
package co.ralverio.android.sdk.library.api.debug;

import android.content.Context;

import co.ralverio.android.sdk.library.preferences.SharedPreferenceHelper;
import co.ralverio.android.sdk.library.preferences.SharedPreferenceInitializer;
import co.ralverio.android.sdk.library.preferences.types.BooleanPreference;

public class DebugPreferences extends SharedPreferenceInitializer {
    public static final String PREFERENCE_NAME = "api_debug";

    public final BooleanPreference API_LOG = BooleanPreference("API_LOG", false);

    public DebugPreferences(Context context) {
        super(new SharedPreferenceHelper(context, PREFERENCE_NAME));
    }
}
