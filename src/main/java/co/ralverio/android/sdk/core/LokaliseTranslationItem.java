package co.ralverio.android.sdk.core;

/**
 * One stored translation: the text of a key in one language.
 */
public class LokaliseTranslationItem {
    public final String value;

    public LokaliseTranslationItem(String value) {
        this.value = value;
    }
}
