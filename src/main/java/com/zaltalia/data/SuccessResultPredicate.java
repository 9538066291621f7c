package com.zaltalia.data;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.model.PlanType;

import d.b.b0.p;

import e.h.a.d_2;

import java.util.List;

/**
 * Keeps only successful ApiResults, so PlanTypesBodyMapper sees no failed ones.
 */
final class SuccessResultPredicate<T> implements p {
    public static final SuccessResultPredicate INSTANCE = new SuccessResultPredicate();

    @Override
    public boolean a(Object it) {
        return isSuccess((ApiResult) it);
    }

    public final boolean isSuccess(ApiResult<List<PlanType>> result) {
        d_2.b(result, "result");
        return result.successful();
    }
}
