/*
 * Consumer run by doOnSuccess in TokenStore.getValidAccessToken, logging the stored expiry value's
 * toString beside the current epoch milliseconds so the two can be compared in the debug output.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

final class ExpiryTimeLogger<T> implements Consumer<b_2<Long>> {

    public static final ExpiryTimeLogger INSTANCE = new ExpiryTimeLogger();

    @Override
    public final void accept(b_2<Long> l) {
        Intrinsics.checkParameterIsNotNull(l, "l");
        Timber.d("EXPIRY TIME %s ## current: %s", l.toString(), String.valueOf(System.currentTimeMillis()));
    }
}
