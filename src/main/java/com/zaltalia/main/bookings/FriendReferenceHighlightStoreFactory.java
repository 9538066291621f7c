/*
 * Dagger factory for FriendReferenceHighlightStore; each get() builds a new store around the
 * storage its provider returns.
 */
package com.zaltalia.main.bookings;

import dagger.internal.Factory;

import com.zaltalia.data.storage.PreferenceStorage;

import javax.inject.Provider;

public final class FriendReferenceHighlightStoreFactory implements Factory<FriendReferenceHighlightStore> {
    private final Provider<PreferenceStorage> storageProvider;

    public FriendReferenceHighlightStoreFactory(Provider<PreferenceStorage> storageProvider) {
        this.storageProvider = storageProvider;
    }

    public static Factory<FriendReferenceHighlightStore> create(Provider<PreferenceStorage> provider) {
        return new FriendReferenceHighlightStoreFactory(provider);
    }

    @Override
    public FriendReferenceHighlightStore get() {
        return new FriendReferenceHighlightStore(this.storageProvider.get());
    }
}
