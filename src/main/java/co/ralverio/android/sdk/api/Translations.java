package co.ralverio.android.sdk.api;

import java.util.Map;

/**
 * The translation service: GET_TRANSLATIONS tells which bundle is current, and the bundle file
 * holds the translations.
 * <pre>
 * GET {environment}/translations   (X-Lokalise-* headers, see LokaliseSDK)
 *   {"bundle": {"version": "3", "file": "https://.../bundles/3.json"}}
 *   {"bundle": null}                              the X-Lokalise-Current-Bundle is current
 *   {"error": {"code": 401, "message": "..."}}
 * GET {bundle file}
 *   [{"iso": "en", "items": {"share": "Share"}}, {"iso": "de_AT", "items": {...}}]
 * </pre>
 */
public class Translations {
    public static final String GET_TRANSLATIONS = "/translations";

    public static class TranslationResponse {
        public TranslationError error;
        public TranslationBundle bundle;
    }

    public static class TranslationError {
        public int code;
        public String message;
    }

    public static class TranslationBundle {
        /**
         * A number, as text.
         */
        public String version;
        /**
         * Absolute URL of the bundle file.
         */
        public String file;
    }

    /**
     * One language of a bundle file.
     */
    public static class TranslationLanguage {
        /**
         * Language, or language and region joined by "_" or "-", e.g. "de" or "de_AT".
         */
        public String iso;
        /**
         * Translation key (a string resource's entry name) to text.
         */
        public Map<String, String> items;
    }
}
