package com.zaltalia.data;

import b.b.a.c.b_2;

import d.b.b0.n;

import e.h.a.Intrinsics;

/**
 * Unwraps the refresh token with t.a("") before it goes to fetchRefreshedToken.
 */
final class TokenStringExtractor<T, R> implements n {

    public static final TokenStringExtractor INSTANCE = new TokenStringExtractor();

    public final String unwrapToken(b_2<String> opt) {
        Intrinsics.b(opt, "opt");
        return opt.a("");
    }

    @Override
    public Object a(Object obj) {
        return unwrapToken((b_2) obj);
    }
}
