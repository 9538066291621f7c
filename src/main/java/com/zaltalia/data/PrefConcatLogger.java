/*
 * Consumer run by doOnSubscribe on the preferences branch of TokenStore's access-token concat,
 * which concat subscribes only after the in-memory branch has completed.
 */
package com.zaltalia.data;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

final class PrefConcatLogger<T> implements Consumer<Disposable> {

    public static final PrefConcatLogger INSTANCE = new PrefConcatLogger();

    @Override
    public final void accept(Disposable b_) {
        Intrinsics.checkParameterIsNotNull(b_, "<anonymous parameter 0>");
        Timber.d("sub on concats pref getAToken");
    }
}
