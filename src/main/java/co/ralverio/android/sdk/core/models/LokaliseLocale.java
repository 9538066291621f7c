package co.ralverio.android.sdk.core.models;

/**
 * A language that translations exist for. The region is "" when the language has none.
 */
public class LokaliseLocale {
    public final String language;
    public final String region;

    public LokaliseLocale(String language, String region) {
        this.language = language;
        this.region = region;
    }
}
