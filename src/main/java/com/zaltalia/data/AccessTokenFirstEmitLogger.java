/*
 * Consumer run by doOnSuccess after firstOrError in TokenStore's access-token lookup, logging the
 * boolean x.b() of the first value that concat produced.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

final class AccessTokenFirstEmitLogger<T> implements Consumer<b_2<String>> {

    public static final AccessTokenFirstEmitLogger INSTANCE = new AccessTokenFirstEmitLogger();

    @Override
    public final void accept(b_2<String> x) {
        Intrinsics.checkParameterIsNotNull(x, "x");
        Timber.d("atoken concat first emits %s", x.b());
    }
}
