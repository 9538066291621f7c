package com.zaltalia.data;

import d.b.b0.f_2;

import e.h.a.Intrinsics;

import j.a.a_2;

/**
 * Logs each auth state by name for getLoggedAuthStateChanges; no other effect.
 */
final class AuthStateLogger<T> implements f_2<TokenStore.AuthState> {

    public static final AuthStateLogger INSTANCE = new AuthStateLogger();

    @Override
    public final void a(TokenStore.AuthState x) {
        Intrinsics.b(x, "x");
        a_2.a("authStateChangesStream %s", x.name());
    }
}
