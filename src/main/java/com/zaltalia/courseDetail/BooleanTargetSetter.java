package com.zaltalia.courseDetail;

import io.reactivex.functions.BiFunction;

public final class BooleanTargetSetter implements BiFunction {
    public static final BooleanTargetSetter INSTANCE = new BooleanTargetSetter();

    private BooleanTargetSetter() {
    }

    @Override
    public final Object apply(Object first, Object second) throws Exception {
        android.support.v4.util.Pair pair = (android.support.v4.util.Pair) first;
        Boolean bool = (Boolean) second;
        CourseActivity.setRsvpLoading(pair, bool);
        return bool;
    }
}
