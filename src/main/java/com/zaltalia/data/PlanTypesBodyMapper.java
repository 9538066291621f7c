/*
 * An RxJava Function that unwraps the plan-type list from an ApiResult. In PlanTypesRepository it
 * runs only after SuccessResultPredicate, so a successful result is expected to carry a list.
 */
package com.zaltalia.data;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.model.PlanType;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class PlanTypesBodyMapper<T, R> implements Function {
    public static final PlanTypesBodyMapper INSTANCE = new PlanTypesBodyMapper();

    @Override
    public Object apply(Object it) {
        return toPlanTypes((ApiResult) it);
    }

    /**
     * A missing result throws NullPointerException through Intrinsics.throwNpe, which fails the
     * stream it runs in.
     */
    public final List<PlanType> toPlanTypes(ApiResult<List<PlanType>> result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        Object body = result.result();
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return (List) body;
    }
}
