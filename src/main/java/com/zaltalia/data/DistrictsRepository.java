/*
 * Loads the districts of a city from DistrictsApi and returns them as a Single of ApiResult
 * holding a list of CityArea, converting the raw retrofit Result through the injected
 * ApiResultConverter.
 */
package com.zaltalia.data;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.DistrictsApi;
import com.zaltalia.models.CityArea;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.adapter.rxjava2.Result;

@Singleton
public final class DistrictsRepository {
    private final DistrictsApi districtsApi;
    private final ApiResultConverter apiResultConverter;

    /**
     * cityId goes to the API unchanged. The conversion runs inside map, once for each emitted
     * Result, and any exception it throws fails the returned Single.
     */
    public final Single<ApiResult<List<CityArea>>> getDistricts(int cityId) {
        Single apiSingle = this.districtsApi.getDistricts(cityId).map((new Function() {
            public final ApiResult toApiResult(Result result) {
                Intrinsics.checkParameterIsNotNull(result, "result");
                return DistrictsRepository.this.apiResultConverter.convert(result);
            }

            @Override
            public Object apply(Object o) {
                return this.toApiResult((Result) o);
            }
        }));
        // Throws if the mapped Single is null; the message string only labels the check.
        Intrinsics.checkExpressionValueIsNotNull(apiSingle, "districtsApi.getDistrict…r.getApiResult(result) })");
        return apiSingle;
    }

    /**
     * Both dependencies must be non-null, or construction throws before any field is assigned.
     */
    @Inject
    public DistrictsRepository(DistrictsApi districtsApi, ApiResultConverter apiResultConverter) {
        Intrinsics.checkParameterIsNotNull(districtsApi, "districtsApi");
        Intrinsics.checkParameterIsNotNull(apiResultConverter, "apiResultConverter");
        this.districtsApi = districtsApi;
        this.apiResultConverter = apiResultConverter;
    }
}
