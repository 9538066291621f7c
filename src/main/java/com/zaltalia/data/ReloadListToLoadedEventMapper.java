/*
 * Wraps a City list with b_2.c into a ValueLoaded event, the same steps as
 * CachedListToLoadedEventMapper but applied to observeLoad's memCache stream.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.data.state.ImmutableCitiesState;
import com.zaltalia.models.City;

import io.reactivex.functions.Function;

import java.util.List;

/*package*/ final class ReloadListToLoadedEventMapper<T, R> implements Function {
    public static final ReloadListToLoadedEventMapper INSTANCE = new ReloadListToLoadedEventMapper();

    public final ImmutableCitiesState.ValueLoaded toLoadedEvent(List<? extends City> list) {
        ImmutableCitiesState.ValueLoaded.Builder builder = ImmutableCitiesState.ValueLoaded.builder();
        builder.value(b_2.c((List<City>) list));
        return builder.build();
    }

    @Override
    public Object apply(Object t) {
        // The raw Function signature passes in Object, so an input that is not a list fails the
        // stream with a ClassCastException.
        return toLoadedEvent((List<City>) t);
    }
}
