/*
 * Consumer run by doOnSubscribe on the outermost stage of TokenStore's shared access-token Single,
 * so it logs once for every subscriber, unlike the loggers placed before replay.
 */
package com.zaltalia.data;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

final class PublishSubscribeLogger<T> implements Consumer<Disposable> {

    public static final PublishSubscribeLogger INSTANCE = new PublishSubscribeLogger();

    @Override
    public final void accept(Disposable b_) {
        Intrinsics.checkParameterIsNotNull(b_, "<anonymous parameter 0>");
        Timber.d("sub on pub getAToken");
    }
}
