package com.zaltalia.onboarding;

import com.zaltalia.data.TokenManager;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets only LOGGED_IN through. A null state throws instead of being filtered out.
 */
final class LoggedInFilter<T> implements Predicate<TokenManager.AuthState> {

  public static final LoggedInFilter INSTANCE = new LoggedInFilter();

    @Override
    public final boolean test(TokenManager.AuthState auth) {
        Intrinsics.checkParameterIsNotNull(auth, "auth");
        return auth == TokenManager.AuthState.LOGGED_IN;
    }
}
