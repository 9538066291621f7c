package com.zaltalia.data;

import b.b.a.c.b_2;

import d.b.b0.f_2;

import e.h.a.Intrinsics;

import j.a.a_2;

/**
 * Logs x.b() for the item that firstOrError takes; no other effect.
 */
final class AccessTokenFirstEmitLogger<T> implements f_2<b_2<String>> {

    public static final AccessTokenFirstEmitLogger INSTANCE = new AccessTokenFirstEmitLogger();

    @Override
    public final void a(b_2<String> x) {
        Intrinsics.b(x, "x");
        a_2.a("atoken concat first emits %s", x.b());
    }
}
