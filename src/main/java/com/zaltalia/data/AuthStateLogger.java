/*
 * Consumer attached by TokenStore.getLoggedAuthStateChanges, logging the enum name of each
 * auth-state change pushed through the publish subject.
 */
package com.zaltalia.data;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

final class AuthStateLogger<T> implements Consumer<TokenStore.AuthState> {

    public static final AuthStateLogger INSTANCE = new AuthStateLogger();

    @Override
    public final void accept(TokenStore.AuthState x) {
        Intrinsics.checkParameterIsNotNull(x, "x");
        Timber.d("authStateChangesStream %s", x.name());
    }
}
