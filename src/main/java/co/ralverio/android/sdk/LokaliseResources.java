/*
 * Looks up the translated text of a string resource id in the stored translations for the current
 * language, and throws NotFoundException when there is none, so callers can fall back to the app's
 * own text. The language comes from the override kept in the SDK preferences; when that is blank,
 * it comes from the device locale, with legacy codes mapped to ISO ones. The language id is
 * resolved first, and the text lookup happens only when a stored language matched.
 */
package co.ralverio.android.sdk;

import android.content.Context;
import android.content.res.Resources;

import co.ralverio.android.sdk.core.LokaliseDBHelper;
import co.ralverio.android.sdk.core.LokaliseTranslationItem;
import co.ralverio.android.sdk.library.TextUtils;

import java.util.Locale;

/**
 * Translated texts of string resources in the current language: the one set with
 * LokaliseSDK.setLocale, else the device's.
 */
public class LokaliseResources {
    private final Context context;

    public LokaliseResources(Context context) {
        this.context = context;
    }

    /**
     * @throws Resources.NotFoundException when there is no translation for the id
     */
    public String getString(int id) throws Resources.NotFoundException {
        LokaliseSDK sdk = LokaliseSDK.getInstance(context);

        String language = sdk.preferences.LANG_OVERRIDE.get();
        String region = sdk.preferences.LANG_OVERRIDE_COUNTRY.get();
        if (TextUtils.isStringEmpty(language)) {
            Locale locale = Locale.getDefault();
            // Java's Locale can report the legacy codes "iw", "in" and "ji", so they are mapped to
            // the codes a bundle uses; for example, a Hebrew device then matches stored "he".
            language = isoLanguage(locale.getLanguage());
            region = locale.getCountry();
        }

        LokaliseDBHelper database = sdk.getDatabase();
        // A null region becomes "", which getLanguageId treats as "language alone"; for example,
        // ("de", "AT") falls back to "de" when de_AT is not stored.
        int languageId = database.getLanguageId(language, region == null ? "" : region);
        // -1 means no stored language matched, so no lookup is made.
        LokaliseTranslationItem item = languageId != -1 ? sdk.getTranslationInternal(id, languageId) : null;

        // The value column allows null, so a stored key with no text counts as missing.
        if (item == null || item.value == null) {
            throw new Resources.NotFoundException("No translation for resource ID #0x" + Integer.toHexString(id));
        }

        return item.value;
    }

    private static String isoLanguage(String language) {
        if ("iw".equals(language)) {
            return "he";
        } else if ("in".equals(language)) {
            return "id";
        } else if ("ji".equals(language)) {
            return "yi";
        }
        return language;
    }
}
