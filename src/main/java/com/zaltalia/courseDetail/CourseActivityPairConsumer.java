/*
 * Stateless RxJava BiFunction that keeps its first input untyped, casts the second to a Pair,
 * passes both to CourseActivity.bindPair and emits that Pair.
 */
package com.zaltalia.courseDetail;

import io.reactivex.functions.BiFunction;

public final class CourseActivityPairConsumer implements BiFunction {
    public static final CourseActivityPairConsumer INSTANCE = new CourseActivityPairConsumer();

    private CourseActivityPairConsumer() {
    }

    @Override
    public final Object apply(Object first, Object second) throws Exception {
        android.support.v4.util.Pair pair = (android.support.v4.util.Pair) second;
        CourseActivity.bindPair(first, pair);
        return pair;
    }
}
