/*
 * Extracts the City list from a successful ApiResult and wraps it with b_2.c, giving the value
 * that CityStore caches and emits as ValueLoaded.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.models.City;

import io.reactivex.functions.Function;

import java.util.List;

/*package*/ final class ResultToOptionalMapper<T, R> implements Function {
    public static final ResultToOptionalMapper INSTANCE = new ResultToOptionalMapper();

    public final b_2<List<City>> toOptional(ApiResult<List<City>> res) {
        List<City> result = res.result();
        // A null result throws NullPointerException, which fails the load stream instead of
        // caching anything.
        if (result == null) {
            throw new NullPointerException();
        }
        return b_2.c(result);
    }

    @Override
    public Object apply(Object t) {
        return toOptional((ApiResult) t);
    }
}
