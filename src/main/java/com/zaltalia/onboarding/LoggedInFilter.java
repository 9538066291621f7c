/*
 * RxJava predicate that passes an auth state only when it equals LOGGED_IN; IntroActivity uses the
 * shared INSTANCE to react to logins.
 */
package com.zaltalia.onboarding;

import com.zaltalia.data.TokenStore;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class LoggedInFilter<T> implements Predicate<TokenStore.AuthState> {

  public static final LoggedInFilter INSTANCE = new LoggedInFilter();

    @Override
    public final boolean test(TokenStore.AuthState auth) {
        Intrinsics.checkParameterIsNotNull(auth, "auth");
        return auth == TokenStore.AuthState.LOGGED_IN;
    }
}
