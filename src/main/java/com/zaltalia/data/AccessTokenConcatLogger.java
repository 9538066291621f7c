package com.zaltalia.data;

import b.b.a.c.b_2;

import d.b.b0.f_2;

import e.h.a.Intrinsics;

import j.a.a_2;

/**
 * Logs x.b() for every item the access-token concat emits; no other effect.
 */
final class AccessTokenConcatLogger<T> implements f_2<b_2<String>> {

    public static final AccessTokenConcatLogger INSTANCE = new AccessTokenConcatLogger();

    @Override
    public final void a(b_2<String> x) {
        Intrinsics.b(x, "x");
        a_2.a("atoken concat emits %s", x.b());
    }
}
