/*
 * Consumer run by doOnSubscribe on the firstOrError stage of TokenStore's access-token lookup,
 * upstream of replay().refCount(), so it fires once per shared connection rather than once per
 * subscriber.
 */
package com.zaltalia.data;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

final class InnerSubscribeLogger<T> implements Consumer<Disposable> {

    public static final InnerSubscribeLogger INSTANCE = new InnerSubscribeLogger();

    @Override
    public final void accept(Disposable b_) {
        Intrinsics.checkParameterIsNotNull(b_, "<anonymous parameter 0>");
        Timber.d("sub on inner getAToken");
    }
}
