package com.zaltalia.animation;

import d.b.b0.p;
import d.b.l;

public final class IterableUtils {
  public static final IterableUtils INSTANCE = new IterableUtils();

  private IterableUtils() {
  }

  public final <T> boolean any(Iterable<? extends T> iterable, Predicate<? super T> predicate) {
    e.h.a.d_2.b(iterable, "iterable");
    e.h.a.d_2.b(predicate, "predicate");

    // A match that is itself null counts as false, because it cannot be told apart from no match.
    return firstOrNull(iterable, predicate) != null;
  }

  public final <T> T firstOrNull(Iterable<? extends T> iterable, Predicate<? super T> predicate) {
    e.h.a.d_2.b(iterable, "iterable");
    e.h.a.d_2.b(predicate, "predicate");


    // Blocks until the first element passing the predicate is found; returns null when none does.
    return l.fromIterable(iterable).filter(new PredicateFilter<>(predicate)).blockingFirst(null);
  }

  public interface Predicate<T> {

    boolean test(T obj);
  }
  /**
   * Adapts a Predicate to p by forwarding a to test.
   */
  static final class PredicateFilter<T> implements p<T> {
    final Predicate predicate;

    @Override
    public final boolean a(T t) {
      return this.predicate.test(t);
    }

    PredicateFilter(Predicate predicate) {
      this.predicate = predicate;
    }
  }
}
