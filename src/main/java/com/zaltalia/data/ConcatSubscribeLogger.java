/*
 * Consumer run by doOnSubscribe on the whole concatenated access-token lookup in TokenStore; it
 * ignores the Disposable apart from a null check and logs one debug line.
 */
package com.zaltalia.data;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

final class ConcatSubscribeLogger<T> implements Consumer<Disposable> {

    public static final ConcatSubscribeLogger INSTANCE = new ConcatSubscribeLogger();

    @Override
    public final void accept(Disposable b_) {
        Intrinsics.checkParameterIsNotNull(b_, "<anonymous parameter 0>");
        Timber.d("sub on concat getAToken");
    }
}
