/*
 * Builds an ImmutableCitiesState.ValueLoaded whose value is the given b_2 as is, with no
 * unwrapping or rewrapping.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.data.state.ImmutableCitiesState;
import com.zaltalia.models.City;

import io.reactivex.functions.Function;

import java.util.List;

/*package*/ final class OptionalToLoadedEventMapper<T, R> implements Function {
    public static final OptionalToLoadedEventMapper INSTANCE = new OptionalToLoadedEventMapper();

    /**
     * CityStore runs this right after pushing the same value into memCache, so the event and the
     * cache hold one b_2 instance.
     */
    public final ImmutableCitiesState.ValueLoaded toOptionalEvent(b_2<List<City>> optList) {
        ImmutableCitiesState.ValueLoaded.Builder builder = ImmutableCitiesState.ValueLoaded.builder();
        builder.value(optList);
        return builder.build();
    }

    @Override
    public Object apply(Object t) {
        return toOptionalEvent((b_2<List<City>>) t);
    }
}
