package com.zaltalia.data;

import b.b.a.c.b_2;

import d.b.b0.f_2;

import e.h.a.Intrinsics;

import j.a.a_2;

/**
 * Logs token.b() for the access token read from preferences; logging only.
 */
final class PrefTokenLogger<T> implements f_2<b_2<String>> {

    public static final PrefTokenLogger INSTANCE = new PrefTokenLogger();

    @Override
    public final void a(b_2<String> token) {
        Intrinsics.b(token, "x");
        a_2.a("token from prefs %s", token.b());
    }
}
