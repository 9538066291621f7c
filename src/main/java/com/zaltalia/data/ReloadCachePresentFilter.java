/*
 * Predicate that keeps a b_2 value only when its b() returns true; observeLoad applies it to every
 * memCache value, not only the first.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.models.City;

import io.reactivex.functions.Predicate;

import java.util.List;

/*package*/ final class ReloadCachePresentFilter<T> implements Predicate {
    public static final ReloadCachePresentFilter INSTANCE = new ReloadCachePresentFilter();

    public final boolean isPresent(b_2<List<City>> opt) {
        return opt.b();
    }

    @Override
    public boolean test(Object t) {
        return isPresent((b_2<List<City>>) t);
    }
}
