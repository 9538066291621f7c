/*
 * Function used by TokenStore.getAuthState to turn the current access-token value into LOGGED_IN
 * when its b() is true, and LOGGED_OUT otherwise.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class AuthStateMapper<T, R> implements Function {

    public static final AuthStateMapper INSTANCE = new AuthStateMapper();

    public final TokenStore.AuthState mapToAuthState(b_2<String> opt) {
        Intrinsics.checkParameterIsNotNull(opt, "opt");
        if (opt.b()) {
            return TokenStore.AuthState.LOGGED_IN;
        }
        return TokenStore.AuthState.LOGGED_OUT;
    }

    @Override
    public Object apply(Object obj) {
        // Untyped Rx entry point: casts the incoming object to b_2 and delegates.
        return mapToAuthState((b_2) obj);
    }
}
