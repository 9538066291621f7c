/*
 * Consumer run by doOnSubscribe on TokenStore's shared refresh Single after its replay stage, so
 * it logs every subscriber even when they all share a single refresh request.
 */
package com.zaltalia.data;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

final class RefreshConnectableLogger<T> implements Consumer<Disposable> {

    public static final RefreshConnectableLogger INSTANCE = new RefreshConnectableLogger();

    @Override
    public final void accept(Disposable b_) {
        Intrinsics.checkParameterIsNotNull(b_, "<anonymous parameter 0>");
        Timber.d("tokenRefreshConnectable subscribed");
    }
}
