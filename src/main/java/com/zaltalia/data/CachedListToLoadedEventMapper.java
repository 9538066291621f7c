/*
 * Wraps a City list with b_2.c and builds an ImmutableCitiesState.ValueLoaded event from it, so a
 * list read from the memory cache becomes a loaded state in CityStore's load stream.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.data.state.ImmutableCitiesState;
import com.zaltalia.models.City;

import io.reactivex.functions.Function;

import java.util.List;

/*package*/ final class CachedListToLoadedEventMapper<T, R> implements Function {
    public static final CachedListToLoadedEventMapper INSTANCE = new CachedListToLoadedEventMapper();

    public final ImmutableCitiesState.ValueLoaded toLoadedEvent(List<? extends City> list) {
        ImmutableCitiesState.ValueLoaded.Builder builder = ImmutableCitiesState.ValueLoaded.builder();
        builder.value(b_2.c((List<City>) list));
        return builder.build();
    }

    @Override
    public Object apply(Object t) {
        // The raw Function interface passes in Object, so an input that is not a list fails the
        // stream with a ClassCastException.
        return toLoadedEvent((List<City>) t);
    }
}
