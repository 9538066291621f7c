package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.data.state.MembersResult;
import com.zaltalia.models.Member;

import d.b.b0.p;

import e.h.a.d_2;

/**
 * Passes a loaded result only when res.value().b() is true. PlanTypesRepository uses it to gate
 * plan-type fetches.
 */
final class ValidMemberPredicate<T> implements p<MembersResult.ValueLoaded> {
    public static final ValidMemberPredicate INSTANCE = new ValidMemberPredicate();

    @Override
    public final boolean a(MembersResult.ValueLoaded res) {
        d_2.b(res, "res");
        b_2<Member> value = res.value();
        d_2.a(
                value,
                "res.value()");
        return value.b();
    }
}
