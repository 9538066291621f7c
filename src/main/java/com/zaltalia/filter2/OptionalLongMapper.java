/*
 * Adapts a stored token validity into a b_2 for an RxJava map step, treating zero as its own case.
 */
package com.zaltalia.filter2;

import b.b.a.c.b_2;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class OptionalLongMapper<T, R> implements Function {

  public static final OptionalLongMapper INSTANCE = new OptionalLongMapper();

    @Override
    public Object apply(Object value) {
        return mapZeroToEmpty((Long) value);
    }

    // A stored validity of 0 means no validity is known.
    public final b_2<Long> mapZeroToEmpty(Long validity) {
        Intrinsics.checkParameterIsNotNull(validity, "l");
        // Zero is what getTokenValidity reads for a missing key, and it gives b_2.d(); any other
        // value, for example 42, gives b_2.c(42).
        return validity.longValue() == 0L ? b_2.d() : b_2.c(validity);
    }
}
