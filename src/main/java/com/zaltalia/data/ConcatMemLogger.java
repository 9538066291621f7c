/*
 * Consumer run by doOnSubscribe on the in-memory branch of TokenStore's access-token concat; the
 * Disposable argument is only null-checked before a debug line is written.
 */
package com.zaltalia.data;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

final class ConcatMemLogger<T> implements Consumer<Disposable> {

    public static final ConcatMemLogger INSTANCE = new ConcatMemLogger();

    @Override
    public final void accept(Disposable b_) {
        Intrinsics.checkParameterIsNotNull(b_, "<anonymous parameter 0>");
        Timber.d("sub on concats mem getAToken");
    }
}
