package com.zaltalia.data.api;

import com.zaltalia.models.ResponseWrapper;

import com.zaltalia.data.model.PlanType;

import d.b.t;

import java.util.List;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;

public interface PlanTypesApi {
    /**
     * Takes no parameters and has no paging, so every plan type comes back in one list.
     */
    @GET("plan-types")
    t<Result<ResponseWrapper<List<PlanType>>>> getPlanTypes();
}
