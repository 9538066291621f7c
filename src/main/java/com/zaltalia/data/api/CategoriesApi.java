/*
 * Retrofit declaration fetching the list of sports from the categories endpoint, wrapped in
 * ResponseWrapper and Result.
 */
package com.zaltalia.data.api;

import com.zaltalia.models.ResponseWrapper;
import com.zaltalia.models.Sport;

import io.reactivex.Single;

import java.util.List;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;

public interface CategoriesApi {
    @GET("categories")
    Single<Result<ResponseWrapper<List<Sport>>>> getSports();
}
