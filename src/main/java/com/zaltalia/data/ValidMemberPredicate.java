/*
 * An RxJava Predicate on MembersResult.ValueLoaded that passes only states whose value satisfies
 * b(). It gates the plan-type refetch.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.data.state.MembersResult;
import com.zaltalia.models.Member;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class ValidMemberPredicate<T> implements Predicate<MembersResult.ValueLoaded> {
    public static final ValidMemberPredicate INSTANCE = new ValidMemberPredicate();

    @Override
    public final boolean test(MembersResult.ValueLoaded res) {
        // A null state or a null value fails the Kotlin not-null checks with an exception instead
        // of returning false.
        Intrinsics.checkParameterIsNotNull(res, "res");
        b_2<Member> value = res.value();
        Intrinsics.checkExpressionValueIsNotNull(
                value,
                "res.value()");
        return value.b();
    }
}
