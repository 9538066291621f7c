package com.zaltalia.data;

import d.b.b0.f_2;
import d.b.z.b_2;

import e.h.a.Intrinsics;

import j.a.a_2;

/**
 * Runs as doOnSubscribe on the preference branch, which happens only after memory emits nothing.
 */
final class PrefConcatLogger<T> implements f_2<b_2> {

    public static final PrefConcatLogger INSTANCE = new PrefConcatLogger();

    @Override
    public final void a(b_2 b_) {
        Intrinsics.b(b_, "<anonymous parameter 0>");
        a_2.a("sub on concats pref getAToken");
    }
}
