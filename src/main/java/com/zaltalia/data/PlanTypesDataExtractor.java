/*
 * An RxJava Function that takes the plan-type list out of an ApiResult. fetchPlanTypes uses it
 * without any success filter in front.
 */
package com.zaltalia.data;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.model.PlanType;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class PlanTypesDataExtractor<T, R> implements Function {
    public static final PlanTypesDataExtractor INSTANCE = new PlanTypesDataExtractor();

    @Override
    public Object apply(Object it) {
        return extractPlanTypes((ApiResult) it);
    }

    /**
     * A failed ApiResult has a null result here, so the NullPointerException turns the fetch
     * Single into an error.
     */
    public final List<PlanType> extractPlanTypes(ApiResult<List<PlanType>> result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        Object body = result.result();
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return (List) body;
    }
}
