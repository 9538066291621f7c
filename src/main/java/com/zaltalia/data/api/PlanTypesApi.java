/*
 * Retrofit declaration fetching available plan types, whose model comes from the data package
 * rather than the shared models package.
 */
package com.zaltalia.data.api;

import com.zaltalia.models.ResponseWrapper;

import com.zaltalia.data.model.PlanType;

import io.reactivex.Single;

import java.util.List;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;

public interface PlanTypesApi {
    @GET("plan-types")
    Single<Result<ResponseWrapper<List<PlanType>>>> getPlanTypes();
}
