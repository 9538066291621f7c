package co.ralverio.android.sdk.library.api;

import co.ralverio.android.sdk.library.preferences.SharedPreferenceHelper;
import co.ralverio.android.sdk.library.preferences.SharedPreferenceInitializer;
import co.ralverio.android.sdk.library.preferences.types.LongPreference;

public class APIPreferences extends SharedPreferenceInitializer {
    /**
     * Server clock minus device clock, in milliseconds; passed to the WSSE authenticator.
     */
    public final LongPreference SERVER_TIME_OFFSET = LongPreference("SERVER_TIME_OFFSET", 0L);

    public APIPreferences(SharedPreferenceHelper preferenceHelper) {
        super(preferenceHelper);
    }
}
