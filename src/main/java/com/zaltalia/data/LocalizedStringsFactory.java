/*
 * A Dagger factory creating a LocalizedStrings from the Context provider on each get().
 */
package com.zaltalia.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalizedStringsFactory implements Factory<LocalizedStrings> {
    private final Provider<Context> contextProvider;

    public LocalizedStringsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalizedStrings get() {
        // Each call asks the provider again, so a new LocalizedStrings is built every time.
        return new LocalizedStrings(this.contextProvider.get());
    }

    public static Factory<LocalizedStrings> create(Provider<Context> contextProvider) {
        return new LocalizedStringsFactory(contextProvider);
    }
}
