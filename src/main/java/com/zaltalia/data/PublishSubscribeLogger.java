package com.zaltalia.data;

import d.b.b0.f_2;
import d.b.z.b_2;

import e.h.a.Intrinsics;

import j.a.a_2;

/**
 * Used at the end of the access-token pipeline; it only logs a line.
 */
final class PublishSubscribeLogger<T> implements f_2<b_2> {

    public static final PublishSubscribeLogger INSTANCE = new PublishSubscribeLogger();

    @Override
    public final void a(b_2 b_) {
        Intrinsics.b(b_, "<anonymous parameter 0>");
        a_2.a("sub on pub getAToken");
    }
}
