/*
 * Stateless RxJava BiFunction, shared through INSTANCE, that casts its inputs to a Pair and a
 * Boolean, hands both to CourseActivity.applyBookingFlag and emits the Boolean unchanged.
 */
package com.zaltalia.courseDetail;

import io.reactivex.functions.BiFunction;

public final class ActivityBooleanSetter implements BiFunction {
    public static final ActivityBooleanSetter INSTANCE = new ActivityBooleanSetter();

    private ActivityBooleanSetter() {
    }

    @Override
    public final Object apply(Object first, Object second) throws Exception {
        // An input of the wrong type throws ClassCastException here, which RxJava reports as a
        // stream error.
        android.support.v4.util.Pair pair = (android.support.v4.util.Pair) first;
        Boolean bool = (Boolean) second;
        CourseActivity.applyBookingFlag(pair, bool);
        return bool;
    }
}
