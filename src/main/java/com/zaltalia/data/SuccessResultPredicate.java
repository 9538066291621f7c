/*
 * An RxJava Predicate that passes only ApiResults whose successful() flag is set. It is applied
 * before the plan-type list is unwrapped.
 */
package com.zaltalia.data;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.model.PlanType;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class SuccessResultPredicate<T> implements Predicate {
    public static final SuccessResultPredicate INSTANCE = new SuccessResultPredicate();

    @Override
    public boolean test(Object it) {
        return isSuccess((ApiResult) it);
    }

    /**
     * The cast in test assumes every item is an ApiResult; any other type throws
     * ClassCastException.
     */
    public final boolean isSuccess(ApiResult<List<PlanType>> result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        return result.successful();
    }
}
