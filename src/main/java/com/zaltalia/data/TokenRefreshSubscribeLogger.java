package com.zaltalia.data;

import d.b.b0.f_2;
import d.b.z.b_2;

import e.h.a.Intrinsics;

import j.a.a_2;

/**
 * Used at the start of the refresh pipeline; it only writes a log line.
 */
final class TokenRefreshSubscribeLogger<T> implements f_2<b_2> {

    public static final TokenRefreshSubscribeLogger INSTANCE = new TokenRefreshSubscribeLogger();

    @Override
    public final void a(b_2 b_) {
        Intrinsics.b(b_, "<anonymous parameter 0>");
        a_2.a("tokenRefresh subscribed");
    }
}
