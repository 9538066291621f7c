/*
 * Shared RxJava function that turns a cached b_2 value into the City list returned by its a()
 * call, used after CachePresentFilter in CityStore's cache branch.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.models.City;

import io.reactivex.functions.Function;

import java.util.List;

/*package*/ final class CachedListMapper<T, R> implements Function {
    public static final CachedListMapper INSTANCE = new CachedListMapper();

    public final List<City> unwrap(b_2<List<City>> opt) {
        return opt.a();
    }

    @Override
    public Object apply(Object t) {
        return unwrap((b_2) t);
    }
}
