/*
 * Function used by TokenStore.refreshAccessToken to turn the stored refresh-token value into the
 * plain string sent to the token API, taken from opt.a("").
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class TokenStringExtractor<T, R> implements Function {

    public static final TokenStringExtractor INSTANCE = new TokenStringExtractor();

    public final String unwrapToken(b_2<String> opt) {
        Intrinsics.checkParameterIsNotNull(opt, "opt");
        return opt.a("");
    }

    @Override
    public Object apply(Object obj) {
        return unwrapToken((b_2) obj);
    }
}
