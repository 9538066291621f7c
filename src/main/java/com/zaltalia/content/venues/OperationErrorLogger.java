/*
 * Logs errors that reach a venue group's subscriber in FavoriteSyncer, writing only the
 * throwable's toString() through Timber, without the stack trace.
 */
package com.zaltalia.content.venues;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class OperationErrorLogger<T> implements Consumer<Throwable> {
  public static final OperationErrorLogger INSTANCE = new OperationErrorLogger();

  @Override
  public final void accept(Throwable throwable) {
    Intrinsics.checkParameterIsNotNull(throwable, "throwable");
    timber.log.Timber.e(throwable.toString());
  }
}
