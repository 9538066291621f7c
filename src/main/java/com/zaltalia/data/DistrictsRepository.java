package com.zaltalia.data;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.DistrictsApi;
import com.zaltalia.models.CityArea;

import d.b.b0.n;
import d.b.t;

import e.h.a.d_2;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.adapter.rxjava2.Result;

@Singleton
public final class DistrictsRepository {
    private final DistrictsApi districtsApi;
    private final ResultConverter apiResultConverter;

    /**
     * Each call issues a new request for the city, and nothing is cached here. The raw Result
     * always passes through the converter.
     */
    public final t<ApiResult<List<CityArea>>> getDistricts(int cityId) {
        t apiSingle = this.districtsApi.getDistricts(cityId).c((new n() {
            public final ApiResult toApiResult(Result result) {
                d_2.b(result, "result");
                return DistrictsRepository.this.apiResultConverter.getApiResult(result);
            }

            @Override
            public Object a(Object o) {
                return this.toApiResult((Result) o);
            }
        }));
        d_2.a(apiSingle, "districtsApi.getDistrict…r.getApiResult(result) })");
        return apiSingle;
    }

    /**
     * The converter given here handles every districts request of this repository.
     */
    @Inject
    public DistrictsRepository(DistrictsApi districtsApi, ResultConverter apiResultConverter) {
        d_2.b(districtsApi, "districtsApi");
        d_2.b(apiResultConverter, "apiResultConverter");
        this.districtsApi = districtsApi;
        this.apiResultConverter = apiResultConverter;
    }
}
