package com.zaltalia.data;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.model.PlanType;

import d.b.b0.n;

import e.h.a.d_2;

import java.util.List;

final class PlanTypesDataExtractor<T, R> implements n {
    public static final PlanTypesDataExtractor INSTANCE = new PlanTypesDataExtractor();

    @Override
    public Object a(Object it) {
        return extractPlanTypes((ApiResult) it);
    }

    public final List<PlanType> extractPlanTypes(ApiResult<List<PlanType>> result) {
        d_2.b(result, "result");
        Object body = result.result();
        // fetchPlanTypes applies this with no success check before it, so any result without a
        // body fails the returned stream.
        if (body == null) {
            d_2.a();
            throw null;
        }
        return (List) body;
    }
}
