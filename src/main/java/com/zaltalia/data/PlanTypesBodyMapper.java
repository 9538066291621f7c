package com.zaltalia.data;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.model.PlanType;

import d.b.b0.n;

import e.h.a.d_2;

import java.util.List;

final class PlanTypesBodyMapper<T, R> implements n {
    public static final PlanTypesBodyMapper INSTANCE = new PlanTypesBodyMapper();

    @Override
    public Object a(Object it) {
        return toPlanTypes((ApiResult) it);
    }

    public final List<PlanType> toPlanTypes(ApiResult<List<PlanType>> result) {
        d_2.b(result, "result");
        Object body = result.result();
        // Runs after SuccessResultPredicate. A successful result with a null body still ends the
        // stream with an exception.
        if (body == null) {
            d_2.a();
            throw null;
        }
        return (List) body;
    }
}
