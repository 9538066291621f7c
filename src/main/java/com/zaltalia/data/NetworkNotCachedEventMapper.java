/*
 * Maps any ApiResult, whatever its outcome, to an InProgress event with inProgress set to false,
 * ignoring the result's contents.
 */
package com.zaltalia.data;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.state.ImmutableCitiesState;
import com.zaltalia.models.City;

import io.reactivex.functions.Function;

import java.util.List;

/*package*/ final class NetworkNotCachedEventMapper<T, R> implements Function {
    public static final NetworkNotCachedEventMapper INSTANCE = new NetworkNotCachedEventMapper();

    /**
     * CityStore subscribes this branch before the success and failure branches, so
     * InProgress(false) precedes that result's ValueLoaded or Error.
     */
    public final ImmutableCitiesState.InProgress toNotCachedEvent(ApiResult<List<City>> ignored) {
        ImmutableCitiesState.InProgress.Builder builder = ImmutableCitiesState.InProgress.builder();
        builder.inProgress(false);
        return builder.build();
    }

    @Override
    public Object apply(Object t) {
        return toNotCachedEvent((ApiResult<List<City>>) t);
    }
}
