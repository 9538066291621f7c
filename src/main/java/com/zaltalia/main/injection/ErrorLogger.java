/*
 * RxJava error consumer that logs a throwable's toString, its class name and message without a
 * stack trace, at error level through Timber; one shared INSTANCE serves all callers.
 */
package com.zaltalia.main.injection;

import io.reactivex.functions.Consumer;

final class ErrorLogger<T> implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public final void accept(Throwable it) {
        timber.log.Timber.e(it.toString());
    }
}
