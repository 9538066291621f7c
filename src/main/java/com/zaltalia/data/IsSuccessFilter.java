/*
 * Predicate true when an ApiResult reports successful(); in CityStore such results are unwrapped,
 * written to the memory cache and emitted as ValueLoaded.
 */
package com.zaltalia.data;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.models.City;

import io.reactivex.functions.Predicate;

import java.util.List;

/*package*/ final class IsSuccessFilter<T> implements Predicate {
    public static final IsSuccessFilter INSTANCE = new IsSuccessFilter();

    public final boolean isSuccess(ApiResult<List<City>> res) {
        return res.successful();
    }

    @Override
    public boolean test(Object t) {
        return isSuccess((ApiResult) t);
    }
}
