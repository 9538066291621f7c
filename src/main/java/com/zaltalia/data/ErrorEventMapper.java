/*
 * Turns a failed ApiResult into an ImmutableCitiesState.Error event carrying the result's ApiError
 * wrapped by b_2.c; CityStore applies it only to results that IsFailureFilter passed.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.data.api.ApiError;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.state.ImmutableCitiesState;
import com.zaltalia.models.City;

import io.reactivex.functions.Function;

import java.util.List;

/*package*/ final class ErrorEventMapper<T, R> implements Function {
    public static final ErrorEventMapper INSTANCE = new ErrorEventMapper();

    public final ImmutableCitiesState.Error toErrorEvent(ApiResult<List<City>> res) {
        ImmutableCitiesState.Error.Builder builder = ImmutableCitiesState.Error.builder();
        ApiError error = res.error();
        // A null error throws NullPointerException, which reaches subscribers as a stream error
        // instead of an event.
        if (error == null) {
            throw new NullPointerException();
        }
        builder.apiError(b_2.c(error));
        return builder.build();
    }

    @Override
    public Object apply(Object t) {
        return toErrorEvent((ApiResult<List<City>>) t);
    }
}
