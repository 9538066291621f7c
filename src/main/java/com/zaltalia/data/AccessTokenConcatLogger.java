/*
 * Consumer attached with doOnNext to TokenStore's concatenated access-token lookup, logging each
 * emitted value at debug level.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

final class AccessTokenConcatLogger<T> implements Consumer<b_2<String>> {

    public static final AccessTokenConcatLogger INSTANCE = new AccessTokenConcatLogger();

    @Override
    public final void accept(b_2<String> x) {
        Intrinsics.checkParameterIsNotNull(x, "x");
        // Logs the boolean from x.b(), not the token string itself.
        Timber.d("atoken concat emits %s", x.b());
    }
}
