package co.ralverio.android.sdk.core.callbacks;

public interface LokaliseCallback {
    /**
     * Called on the main thread after a new bundle was stored.
     */
    void onTranslationsUpdated(long oldBundleId, long newBundleId);
}
