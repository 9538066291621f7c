/*
 * Maps a ValueLoaded event, ignoring its contents, to an ImmutableCitiesState.Error whose apiError
 * is b_2.d(). ReloadEventsMerger emits it right after each ValueLoaded taken from memCache.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.data.state.ImmutableCitiesState;

import io.reactivex.functions.Function;

/*package*/ final class ReloadEventMapper<T, R> implements Function {
    public static final ReloadEventMapper INSTANCE = new ReloadEventMapper();

    public final ImmutableCitiesState.Error toLoadingEvent(ImmutableCitiesState.ValueLoaded ignored) {
        ImmutableCitiesState.Error.Builder builder = ImmutableCitiesState.Error.builder();
        builder.apiError(b_2.d());
        return builder.build();
    }

    @Override
    public Object apply(Object t) {
        return toLoadingEvent((ImmutableCitiesState.ValueLoaded) t);
    }
}
