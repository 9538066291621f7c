package com.zaltalia.data;

import d.b.b0.f_2;

import e.h.a.Intrinsics;

import j.a.a_2;

/**
 * Logs the Boolean from the in-memory access-token check; no other effect.
 */
final class AccessTokenMemLogger<T> implements f_2<Boolean> {

    public static final AccessTokenMemLogger INSTANCE = new AccessTokenMemLogger();

    @Override
    public final void a(Boolean x) {
        Intrinsics.b(x, "x");
        a_2.a("aToken from mem has val %b", x);
    }
}
