package com.zaltalia.data;

import b.b.a.c.b_2;

import d.b.b0.f_2;

import e.h.a.Intrinsics;

import j.a.a_2;

/**
 * Logs the expiry value next to the current time for each expiry read; logging only.
 */
final class ExpiryTimeLogger<T> implements f_2<b_2<Long>> {

    public static final ExpiryTimeLogger INSTANCE = new ExpiryTimeLogger();

    @Override
    public final void a(b_2<Long> l) {
        Intrinsics.b(l, "l");
        a_2.a("EXPIRY TIME %s ## current: %s", l.toString(), String.valueOf(System.currentTimeMillis()));
    }
}
