/*
 * Retrofit declaration fetching cities for the country code passed as the countryCode query
 * parameter.
 */
package com.zaltalia.data.api;

import com.zaltalia.models.City;
import com.zaltalia.models.ResponseWrapper;

import io.reactivex.Single;

import java.util.List;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CityApi {
    /**
     * A null countryCode makes Retrofit omit the parameter entirely.
     */
    @GET("cities")
    Single<Result<ResponseWrapper<List<City>>>> getCities(@Query("countryCode") String countryCode);
}
