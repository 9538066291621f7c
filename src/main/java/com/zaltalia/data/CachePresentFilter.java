/*
 * Serves as the shared RxJava predicate that keeps a cached b_2 value only when its b() call
 * returns true; CityStore applies it to the memory cache's first value.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.models.City;

import io.reactivex.functions.Predicate;

import java.util.List;

/*package*/ final class CachePresentFilter<T> implements Predicate {
    public static final CachePresentFilter INSTANCE = new CachePresentFilter();

    public final boolean isPresent(b_2<List<City>> opt) {
        return opt.b();
    }

    @Override
    public boolean test(Object t) {
        return isPresent((b_2) t);
    }
}
