/*
 * Stateless RxJava BiFunction, shared through INSTANCE, that casts its inputs to a Pair and a
 * Boolean, hands both to CourseActivity.setRsvpEnabled and returns the Boolean unchanged.
 */
package com.zaltalia.courseDetail;

import io.reactivex.functions.BiFunction;

public final class ActivityFlagSetter implements BiFunction {
    public static final ActivityFlagSetter INSTANCE = new ActivityFlagSetter();

    private ActivityFlagSetter() {
    }

    @Override
    public final Object apply(Object first, Object second) throws Exception {
        android.support.v4.util.Pair pair = (android.support.v4.util.Pair) first;
        Boolean bool = (Boolean) second;
        CourseActivity.setRsvpEnabled(pair, bool);
        return bool;
    }
}
