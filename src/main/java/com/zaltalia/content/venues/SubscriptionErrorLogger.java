/*
 * Logs errors from FavoriteSyncer's top-level groupBy subscription on the operation stream,
 * writing only the throwable's toString() through Timber.
 */
package com.zaltalia.content.venues;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class SubscriptionErrorLogger<T> implements Consumer<Throwable> {
  public static final SubscriptionErrorLogger INSTANCE = new SubscriptionErrorLogger();

  @Override
  public final void accept(Throwable throwable) {
    Intrinsics.checkParameterIsNotNull(throwable, "throwable");
    timber.log.Timber.e(throwable.toString());
  }
}
