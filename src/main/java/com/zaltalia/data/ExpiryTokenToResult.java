/*
 * Wraps an unexpired access token in a successful ImmutableApiResult for getValidAccessToken, so
 * the cached-token path and the refresh path both yield ApiResult<String>; the result is t.a("")
 * and the error stays null.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.data.api.ImmutableApiResult;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ExpiryTokenToResult<T, R> implements Function {

    public static final ExpiryTokenToResult INSTANCE = new ExpiryTokenToResult();

    public final ImmutableApiResult<String> wrapTokenResult(b_2<String> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        return ImmutableApiResult.<String>builder().setSuccessful(true).setResult(t.a("")).setError(null).build();
    }

    @Override
    public Object apply(Object obj) {
        return wrapTokenResult((b_2) obj);
    }
}
