/*
 * Search helpers over any Iterable: firstOrNull streams the elements through an RxJava Observable
 * filtered by a local Predicate and blocks for the first match, giving null when none matches. any
 * is true exactly when firstOrNull returns non-null.
 */
package com.zaltalia.animation;

import io.reactivex.Observable;

public final class IterableUtils {
  public static final IterableUtils INSTANCE = new IterableUtils();

  private IterableUtils() {
  }

  public final <T> boolean any(Iterable<? extends T> iterable, Predicate<? super T> predicate) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(iterable, "iterable");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(predicate, "predicate");

    return firstOrNull(iterable, predicate) != null;
  }

  public final <T> T firstOrNull(Iterable<? extends T> iterable, Predicate<? super T> predicate) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(iterable, "iterable");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(predicate, "predicate");


    return Observable.fromIterable(iterable).filter(new PredicateFilter<>(predicate)).blockingFirst(null);
  }

  public interface Predicate<T> {

    boolean test(T obj);
  }
  /**
   * Adapts the local Predicate to RxJava's so filter can call it.
   */
  static final class PredicateFilter<T> implements io.reactivex.functions.Predicate<T> {
    final Predicate predicate;

    @Override
    public final boolean test(T t) {
      return this.predicate.test(t);
    }

    PredicateFilter(Predicate predicate) {
      this.predicate = predicate;
    }
  }
}
