/*
 * Consumer run by doOnSuccess on the in-memory branch of TokenStore's access-token lookup, logging
 * whether the access-token subject already held a value at subscription.
 */
package com.zaltalia.data;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

final class AccessTokenMemLogger<T> implements Consumer<Boolean> {

    public static final AccessTokenMemLogger INSTANCE = new AccessTokenMemLogger();

    @Override
    public final void accept(Boolean x) {
        Intrinsics.checkParameterIsNotNull(x, "x");
        Timber.d("aToken from mem has val %b", x);
    }
}
