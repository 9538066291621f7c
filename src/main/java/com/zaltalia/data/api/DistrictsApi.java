/*
 * Retrofit declaration fetching the districts, returned as CityArea items, of the city given by
 * the cityId query parameter.
 */
package com.zaltalia.data.api;

import com.zaltalia.models.CityArea;
import com.zaltalia.models.ResponseWrapper;

import io.reactivex.Single;

import java.util.List;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DistrictsApi {
    @GET("districts")
    Single<Result<ResponseWrapper<List<CityArea>>>> getDistricts(@Query("cityId") int cityId);
}
