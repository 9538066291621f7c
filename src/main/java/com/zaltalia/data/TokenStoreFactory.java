/*
 * Dagger factory for TokenStore, holding providers for the ApiResultConverter, the TokenApi and
 * the PreferenceStore. get() pulls one value from each provider and passes them to the TokenStore
 * constructor. The class keeps no instance, so each get() yields a new TokenStore.
 */
package com.zaltalia.data;

import com.zaltalia.data.api.TokenApi;
import com.zaltalia.filter2.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenStoreFactory implements Factory<TokenStore> {
    private final Provider<ApiResultConverter> converterProvider;

    private final Provider<TokenApi> tokenApiProvider;

    private final Provider<PreferenceStore> sessionProvider;

    public TokenStoreFactory(Provider<ApiResultConverter> converterProvider, Provider<TokenApi> tokenApiProvider, Provider<PreferenceStore> sessionProvider) {
        this.converterProvider = converterProvider;
        this.tokenApiProvider = tokenApiProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public TokenStore get() {
        // Argument order must match TokenStore's constructor; here the converter comes first,
        // while CityStore takes it last.
        return new TokenStore(
        converterProvider.get(),
        tokenApiProvider.get(),
        sessionProvider.get()
        );
    }

    /**
     * Static creator that only stores the providers; none is queried before get().
     */
    public static Factory<TokenStore> create(Provider<ApiResultConverter> converterProvider, Provider<TokenApi> tokenApiProvider, Provider<PreferenceStore> sessionProvider) {
        return new TokenStoreFactory(converterProvider, tokenApiProvider, sessionProvider);
    }
}
