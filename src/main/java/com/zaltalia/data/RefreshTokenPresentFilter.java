package com.zaltalia.data;

import d.b.b0.p;

import e.h.a.Intrinsics;

/**
 * Passes the Boolean through unchanged, so the memory branch continues only on true.
 */
final class RefreshTokenPresentFilter<T> implements p {

    public static final RefreshTokenPresentFilter INSTANCE = new RefreshTokenPresentFilter();

    @Override
    public boolean a(Object obj) {
        return passThrough((Boolean) obj).booleanValue();
    }

    public final Boolean passThrough(Boolean b) {
        Intrinsics.b(b, "b");
        return b;
    }
}
