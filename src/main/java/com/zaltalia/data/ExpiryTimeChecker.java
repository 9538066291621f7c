/*
 * Maps the stored expiry value to an expired flag for TokenStore.getValidAccessToken: true sends
 * the caller to the token refresh, and false lets the cached access token be used.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ExpiryTimeChecker<T, R> implements Function<T, R> {

    public static final ExpiryTimeChecker INSTANCE = new ExpiryTimeChecker();

    public final boolean isTokenExpired(b_2<Long> expiryTime) {
        Intrinsics.checkParameterIsNotNull(expiryTime, "expiryTime");
        // When b() is false, no expiry is known, so the token counts as expired and a refresh
        // follows.
        if (expiryTime.b()) {
            long millis = System.currentTimeMillis();
            Number number = expiryTime.a();
            Intrinsics.checkExpressionValueIsNotNull((Object) number, "expiryTime.get()");
            // Expiry is inclusive: with a stored expiry of 1000 and a current time of 1000 this
            // returns true; at 999 it returns false.
            if (millis >= number.longValue()) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public Object apply(Object obj) {
        return isTokenExpired((b_2) obj);
    }
}
