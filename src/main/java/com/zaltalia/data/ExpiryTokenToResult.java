package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.data.api.ImmutableApiResult;

import d.b.b0.n;

import e.h.a.Intrinsics;

final class ExpiryTokenToResult<T, R> implements n {

    public static final ExpiryTokenToResult INSTANCE = new ExpiryTokenToResult();

    /**
     * Always builds a successful result with no error; the value is taken from t.a("").
     */
    public final ImmutableApiResult<String> wrapTokenResult(b_2<String> t) {
        Intrinsics.b(t, "t");
        return ImmutableApiResult.builder().setSuccessful(true).setResult(t.a("")).setError(null).build();
    }

    @Override
    public Object a(Object obj) {
        return wrapTokenResult((b_2) obj);
    }
}
