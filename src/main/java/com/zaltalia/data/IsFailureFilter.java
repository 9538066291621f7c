/*
 * Predicate true when an ApiResult's successful() is false; CityStore routes those results to
 * ErrorEventMapper, the exact complement of IsSuccessFilter.
 */
package com.zaltalia.data;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.models.City;

import io.reactivex.functions.Predicate;

import java.util.List;

/*package*/ final class IsFailureFilter<T> implements Predicate {
    public static final IsFailureFilter INSTANCE = new IsFailureFilter();

    public final boolean isFailure(ApiResult<List<City>> res) {
        return !res.successful();
    }

    @Override
    public boolean test(Object t) {
        return isFailure((ApiResult) t);
    }
}
