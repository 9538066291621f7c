/*
 * Predicate for filter on TokenStore's in-memory expiry branch: only true passes, so an empty
 * expiry subject makes concat fall through to PreferenceStore.getTokenValidity.
 */
package com.zaltalia.data;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class TokenExpiryPresentFilter<T> implements Predicate {

    public static final TokenExpiryPresentFilter INSTANCE = new TokenExpiryPresentFilter();

    @Override
    public boolean test(Object obj) {
        return passThrough((Boolean) obj).booleanValue();
    }

    public final Boolean passThrough(Boolean b) {
        Intrinsics.checkParameterIsNotNull(b, "b");
        return b;
    }
}
