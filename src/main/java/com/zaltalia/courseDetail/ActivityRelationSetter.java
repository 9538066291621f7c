/*
 * Stateless RxJava BiFunction that casts both inputs to Pairs and passes them to
 * CourseActivity.bindViews. It returns the second Pair, so downstream receives the second input
 * rather than the first.
 */
package com.zaltalia.courseDetail;

import io.reactivex.functions.BiFunction;

public final class ActivityRelationSetter implements BiFunction {
    public static final ActivityRelationSetter INSTANCE = new ActivityRelationSetter();

    private ActivityRelationSetter() {
    }

    @Override
    public final Object apply(Object first, Object second) throws Exception {
        android.support.v4.util.Pair pair = (android.support.v4.util.Pair) first;
        android.support.v4.util.Pair pair2 = (android.support.v4.util.Pair) second;
        CourseActivity.bindViews(pair, pair2);
        return pair2;
    }
}
