/*
 * Persists one boolean flag in PreferenceStorage under a fixed key. It reads false until
 * setFriendReferenceHighlighted stores true, and no method here writes false back.
 */
package com.zaltalia.main.bookings;

import com.zaltalia.data.storage.PreferenceStorage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class FriendReferenceHighlightStore {

    /**
     * Changing this key makes the stored flag read as false again.
     */
    private static final String FRIEND_REFERENCE_HIGHLIGHT_KEY = "friend_reference_highlight_key";
    private final PreferenceStorage storage;

    static {
        // The instance is created and discarded; Companion has no members but its constructors.
        new Companion(null);
    }

    @Inject
    public FriendReferenceHighlightStore(PreferenceStorage sharedPreferencesStorage) {
        // Fails at construction when the storage is null.
        Intrinsics.checkParameterIsNotNull(sharedPreferencesStorage, "sharedPreferencesStorage");
        this.storage = sharedPreferencesStorage;
    }

    public final boolean isFriendReferenceHighlighted() {
        return this.storage.getBoolean(FRIEND_REFERENCE_HIGHLIGHT_KEY, false);
    }

    public final void setFriendReferenceHighlighted() {
        this.storage.putBoolean(FRIEND_REFERENCE_HIGHLIGHT_KEY, true);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
